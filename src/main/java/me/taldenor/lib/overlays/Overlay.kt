/*
 * Declares an overlay's position type and the members every overlay provides: id, name, position,
 * bounds, enabled flag and a draw call.
 */
package me.taldenor.lib.overlays

import net.minecraft.class_2561
import net.minecraft.class_332

data class Position(val x: Int, val y: Int)

interface Overlay {
    val modId: String
    val name: class_2561
    val position: Position
    val bounds: Pair<Int, Int>
    val enabled: Boolean
    fun extract(graphics: class_332, mouseX: Int, mouseY: Int)
}
