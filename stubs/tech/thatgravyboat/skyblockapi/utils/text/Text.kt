// A replacement for the SkyblockAPI text helpers this library calls.
package tech.thatgravyboat.skyblockapi.utils.text

import net.minecraft.class_2561

import tech.thatgravyboat.skyblockapi.helpers.McFont

object Text {
    fun of(text: String) = class_2561(text)
}

object TextProperties {
    val class_2561.width get() = McFont.width(this)
}
