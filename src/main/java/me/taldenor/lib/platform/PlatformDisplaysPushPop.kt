/*
 * Wraps another display, forwarding its size and drawing it between a matrix push and pop so its
 * transforms do not reach later drawing.
 */
package me.taldenor.lib.platform

import me.taldenor.lib.displays.Display

import net.minecraft.class_332

class PlatformDisplaysPushPop(private val display: Display) : Display {

    override val width: Int
        get() = display.width

    override val height: Int
        get() = display.height

    override fun extract(graphics: class_332) {
        graphics.method_51448().pushMatrix()
        display.extract(graphics)
        graphics.method_51448().popMatrix()
    }

}
