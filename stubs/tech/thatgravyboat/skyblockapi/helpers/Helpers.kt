// A replacement for the SkyblockAPI client helpers this library calls.
package tech.thatgravyboat.skyblockapi.helpers

import net.minecraft.class_1309
import net.minecraft.class_2561
import net.minecraft.class_327

object McClient {
    var mouse = 0.0 to 0.0
}

object McFont {
    val self = class_327()
    val height get() = self.height
    fun width(text: class_2561) = self.width(text.string)
}

object McPlayer {
    var self: class_1309? = null
}
