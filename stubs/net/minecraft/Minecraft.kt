// A plain stand-in for the Minecraft client classes this library names: it renders nothing and records each
// thing it is asked to draw, in screen coordinates, as a line in class_332.drawn.
package net.minecraft

import org.joml.Matrix3x2fStack
import org.joml.Quaternionf
import org.joml.Vector2f
import org.joml.Vector3f
import org.joml.Vector4i

class class_2561(val string: String)

class class_1799(private val name: String, private val count: Int) {
    /**
     * Only a count of exactly 0 is empty here; Minecraft's ItemStack also treats air and counts
     * below 1 as empty.
     */
    fun method_7960() = count == 0
    fun method_7947() = count
    override fun toString() = "$count $name"
}

class class_238(private val height: Double) {
    fun method_17940() = height
}

class class_1309(private val scale: Float, private val height: Double) {
    var field_6283 = 0f
    var field_6241 = 0f
    var field_6259 = 0f
    private var yaw = 0f
    private var pitch = 0f
    fun method_36454() = yaw
    fun method_36456(yaw: Float) { this.yaw = yaw }
    fun method_36455() = pitch
    fun method_36457(pitch: Float) { this.pitch = pitch }
    fun method_55693() = scale
    fun method_5829() = class_238(height)
}

class class_327 {
    val height = 9
    /**
     * Every character is 6 wide here, unlike Minecraft's font, where width depends on each glyph.
     */
    fun width(text: String) = text.length * 6
}

class class_332 {
    val drawn = mutableListOf<String>()
    var scissor: Vector4i? = null
    private val pose = Matrix3x2fStack(16)

    fun method_51448() = pose
    fun method_58135(x: Int, y: Int) = scissor?.let { x >= it.x && y >= it.y && x < it.z && y < it.w } ?: true

    private fun at(x: Number, y: Number) = pose.transformPosition(x.toFloat(), y.toFloat(), Vector2f()).let { "(${it.x}, ${it.y})" }

    fun method_51427(item: class_1799, x: Int, y: Int) {
        drawn += "item $item at ${at(x, y)} to ${at(x + 16, y + 16)}"
    }

    fun method_51446(font: class_327, item: class_1799, x: Int, y: Int) {
        drawn += "tooltip $item at ($x, $y)"
    }

    fun text(font: class_327, text: class_2561, x: Int, y: Int, color: Int, shadow: Boolean) {
        drawn += "text '${text.string}' at ${at(x, y)} to ${at(x + font.width(text.string), y + font.height)} color $color shadow $shadow"
    }

    fun submitItem(item: class_1799, x0: Int, y0: Int, x1: Int, y1: Int) {
        drawn += "item state $item at ($x0, $y0) to ($x1, $y1)"
    }

    fun submitEntity(
        entity: class_1309,
        x0: Int,
        y0: Int,
        x1: Int,
        y1: Int,
        scale: Float,
        offset: Vector3f,
        rotation: Quaternionf,
        tilt: Quaternionf,
    ) {
        drawn += "entity body ${entity.field_6283} yaw ${entity.method_36454()} pitch ${entity.method_36455()} " +
            "head ${entity.field_6241}/${entity.field_6259} at ($x0, $y0) to ($x1, $y1) scale $scale " +
            "offset (${offset.x}, ${offset.y}, ${offset.z})"
    }
}
