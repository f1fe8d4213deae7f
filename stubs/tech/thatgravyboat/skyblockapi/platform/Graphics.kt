// A replacement for the SkyblockAPI graphics helpers this library calls, working on the Minecraft stand-in.
package tech.thatgravyboat.skyblockapi.platform

import net.minecraft.class_2561
import net.minecraft.class_332

import org.joml.Vector2f

import tech.thatgravyboat.skyblockapi.helpers.McFont

import kotlin.math.hypot

fun class_332.drawString(text: class_2561, x: Int, y: Int, color: Int = -1, shadow: Boolean = false) {
    text(McFont.self, text, x, y, color, shadow)
}

fun class_332.getScale(): Vector2f = method_51448().let { Vector2f(hypot(it.m00(), it.m01()), hypot(it.m10(), it.m11())) }

fun class_332.scale(x: Float, y: Float) {
    method_51448().scale(x, y)
}

fun class_332.translate(x: Number, y: Number) {
    method_51448().translate(x.toFloat(), y.toFloat())
}
