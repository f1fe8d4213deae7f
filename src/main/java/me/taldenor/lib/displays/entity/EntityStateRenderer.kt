/*
 * Maps the local box (0, 0) to (width, height) through the current pose to screen corners and
 * submits the entity there, passing scale, offset and both rotations unchanged.
 */
package me.taldenor.lib.displays.entity

import net.minecraft.class_1309
import net.minecraft.class_332

import org.joml.Quaternionf
import org.joml.Vector2f
import org.joml.Vector3f

object EntityStateRenderer {
    fun extract(
        graphics: class_332,
        entity: class_1309,
        width: Int,
        height: Int,
        scale: Float,
        offset: Vector3f,
        rotation: Quaternionf,
        tilt: Quaternionf,
    ) {
        val pose = graphics.method_51448()
        val from = pose.transformPosition(0f, 0f, Vector2f())
        val to = pose.transformPosition(width.toFloat(), height.toFloat(), Vector2f())
        // Converting with toInt drops fractions toward zero.
        graphics.submitEntity(entity, from.x.toInt(), from.y.toInt(), to.x.toInt(), to.y.toInt(), scale, offset, rotation, tilt)
    }
}
