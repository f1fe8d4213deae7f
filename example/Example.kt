/*
 * Draws a text overlay over two frames, then two items and an entity in a row, and prints every
 * line recorded in class_332.drawn.
 */
import me.taldenor.lib.overlays.Position
import me.taldenor.lib.overlays.TextOverlay
import me.taldenor.lib.platform.PlatformDisplaysEntity
import me.taldenor.lib.platform.PlatformDisplaysItem
import me.taldenor.lib.platform.PlatformDisplaysPushPop

import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_332

import tech.thatgravyboat.skyblockapi.helpers.McClient
import tech.thatgravyboat.skyblockapi.helpers.McPlayer
import tech.thatgravyboat.skyblockapi.platform.translate
import tech.thatgravyboat.skyblockapi.utils.text.Text

fun main() {
    val graphics = class_332()
    val pose = graphics.method_51448()
    var frame = 0
    // The text lambda reads frame on each call, so the two passes show 'Frame 1' and 'Frame 2'.
    val overlay = TextOverlay("example", Text.of("Frame"), Position(4, 4), { true }, { Text.of("Frame $frame") })
    repeat(2) {
        frame++
        pose.pushMatrix()
        graphics.translate(overlay.position.x, overlay.position.y)
        if (overlay.enabled) overlay.extract(graphics, 0, 0)
        pose.popMatrix()
    }

    McClient.mouse = 60.0 to 30.0
    McPlayer.self = class_1309(1f, 1.8)
    // These translations are never popped and add up, placing the displays at (50, 20), (80, 20)
    // and (130, 20).
    graphics.translate(50, 20)
    PlatformDisplaysPushPop(PlatformDisplaysItem(16, 16, true, class_1799("apple", 12), true, null)).extract(graphics)
    graphics.translate(30, 0)
    PlatformDisplaysPushPop(PlatformDisplaysItem(32, 32, true, class_1799("stone", 64), true, null)).extract(graphics)

    graphics.translate(50, 0)
    PlatformDisplaysEntity(30, 60, -25f, 30f, false, class_1309(1f, 1.8), 30).extract(graphics)
    graphics.drawn.forEach(::println)
}
