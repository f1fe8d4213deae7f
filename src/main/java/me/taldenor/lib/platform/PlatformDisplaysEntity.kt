/*
 * Renders a living entity in a display, turned toward a look point and optionally spinning once
 * every 3.6 seconds. extract derives small angles from how far the look point is from the display
 * centre. It then overwrites the entity's body, view and head rotations and passes the entity to
 * EntityStateRenderer with a combined quaternion and offset. Afterwards it restores every
 * overwritten rotation; without that step the entity would keep the posed values.
 */
package me.taldenor.lib.platform

import me.taldenor.lib.displays.Display
import me.taldenor.lib.displays.entity.EntityStateRenderer

import net.minecraft.class_1309
import net.minecraft.class_332

import org.joml.Quaternionf
import org.joml.Vector3f

import kotlin.math.PI
import kotlin.math.atan

class PlatformDisplaysEntity(
    override val width: Int,
    override val height: Int,
    private val mouseX: Float,
    private val mouseY: Float,
    private val spinning: Boolean,
    private val entity: class_1309,
    private val scale: Int,
) : Display {
    override fun extract(graphics: class_332) {
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        // NaN coordinates fall back to the centre, which gives zero offset and a straight-ahead
        // pose.
        val eyesX = if (!mouseX.isNaN()) mouseX else centerX
        val eyesY = if (!mouseY.isNaN()) mouseY else centerY

        // atan keeps the angle bounded. For example, a point 40 px left of centre gives atan(1) ≈
        // 0.785, which becomes about 15.7° of body offset and 31.4° of view yaw offset below.
        val rotationX = atan((centerX - eyesX) / 40.0).toFloat()
        val rotationY = atan((centerY - eyesY) / 40.0).toFloat()

        val baseRotation = Quaternionf().rotateZ(PI.toFloat())
        // 0.017453292f converts degrees to radians
        val tiltRotation = Quaternionf().rotateX(rotationY * 20.0f * 0.017453292f)
        if (spinning) {
            // Milliseconds modulo 3600, divided by 10, give 0 to 359.9 degrees, so there is one
            // turn per 3.6 seconds; for example, 1800 ms yields 180°.
            val currentTime: Long = System.currentTimeMillis() % 3600
            val spinAngle = (currentTime.toDouble() / 10.0) % 360.0
            baseRotation.mul(Quaternionf().rotateY(Math.toRadians(spinAngle).toFloat()))
        }
        baseRotation.mul(tiltRotation)

        val originalBodyRotation = entity.field_6283
        val originalYRotation = entity.method_36454()
        val originalXRotation = entity.method_36455()

        val originalHeadRotationPrev = entity.field_6259
        val originalHeadRotation = entity.field_6241

        entity.field_6283 = 180.0f + rotationX * 20.0f
        entity.method_36456(180.0f + rotationX * 40.0f)
        entity.method_36457(-rotationY * 20.0f)
        // Both the current and previous head values copy the new view yaw, so they agree for this
        // frame.
        entity.field_6241 = entity.method_36454()
        entity.field_6259 = entity.method_36454()

        val entityScale = entity.method_55693()
        // Dividing by the entity's own scale cancels it out; an entity at scale 2 is passed half
        // the size.
        val scaledSize = this.scale / entityScale
        val positionOffset = Vector3f(
            0f,
            -centerY / scaledSize + entity.method_5829().method_17940().toFloat() / 2.0f,
            0f,
        )
        EntityStateRenderer.extract(
            graphics,
            entity,
            this.width,
            this.height,
            scaledSize,
            positionOffset,
            baseRotation,
            tiltRotation,
        )
        // Restoration must come after the render call so the posed values are used only for this
        // draw.
        entity.field_6283 = originalBodyRotation
        entity.method_36456(originalYRotation)
        entity.method_36457(originalXRotation)

        entity.field_6259 = originalHeadRotationPrev
        entity.field_6241 = originalHeadRotation
    }
}
