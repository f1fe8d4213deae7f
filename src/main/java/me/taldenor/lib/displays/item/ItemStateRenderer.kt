/*
 * Maps a fixed 16-unit square at (x, y) through the pose to screen corners and submits the item
 * there, so a pose scaled by 2 gives a 32-pixel box.
 */
package me.taldenor.lib.displays.item

import net.minecraft.class_1799
import net.minecraft.class_332

import org.joml.Vector2f

object ItemStateRenderer {
    fun extract(graphics: class_332, item: class_1799, x: Int, y: Int) {
        val pose = graphics.method_51448()
        val from = pose.transformPosition(x.toFloat(), y.toFloat(), Vector2f())
        val to = pose.transformPosition(x + 16f, y + 16f, Vector2f())
        graphics.submitItem(item, from.x.toInt(), from.y.toInt(), to.x.toInt(), to.y.toInt())
    }
}
