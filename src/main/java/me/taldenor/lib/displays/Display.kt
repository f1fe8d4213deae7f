/*
 * Defines a sized box drawn at its pose's origin and tests whether the mouse lies inside it.
 */
package me.taldenor.lib.displays

import net.minecraft.class_332

import org.joml.Matrix3x2f
import org.joml.Vector2f

import tech.thatgravyboat.skyblockapi.helpers.McClient

interface Display {
    val width: Int
    val height: Int
    fun extract(graphics: class_332)
}

object Displays {
    fun isMouseOver(display: Display, graphics: class_332): Boolean {
        val (mouseX, mouseY) = McClient.mouse
        // Inverting the pose maps screen mouse coordinates into local ones: after translate (10,
        // 10), mouse (25, 12) becomes (15, 2).
        val local = graphics.method_51448().invert(Matrix3x2f()).transformPosition(mouseX.toFloat(), mouseY.toFloat(), Vector2f())
        return local.x >= 0 && local.y >= 0 && local.x < display.width && local.y < display.height
    }
}
