/*
 * Checks overlays and displays through the lines class_332 appends to drawn, with positions
 * already mapped through the pose. JUnit builds a new instance for each test, so graphics starts
 * empty, but McPlayer is a shared object and is cleared before each test.
 */
package me.taldenor.lib

import me.taldenor.lib.displays.Display
import me.taldenor.lib.overlays.Position
import me.taldenor.lib.overlays.TextOverlay
import me.taldenor.lib.platform.PlatformDisplaysEntity
import me.taldenor.lib.platform.PlatformDisplaysItem
import me.taldenor.lib.platform.PlatformDisplaysPushPop

import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_332

import org.joml.Matrix3x2f
import org.joml.Vector4i
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import tech.thatgravyboat.skyblockapi.helpers.McClient
import tech.thatgravyboat.skyblockapi.helpers.McPlayer
import tech.thatgravyboat.skyblockapi.platform.drawString
import tech.thatgravyboat.skyblockapi.platform.translate
import tech.thatgravyboat.skyblockapi.utils.text.Text

import kotlin.math.atan

class LibraryTest {
    private val graphics = class_332()

    @BeforeEach
    fun reset() {
        McPlayer.self = null
    }

    /**
     * Returns all of drawn, not just this call's lines, so calls within one test accumulate.
     */
    private fun item(size: Int = 16, item: class_1799 = class_1799("apple", 1), label: Any? = null): List<String> {
        PlatformDisplaysItem(size, size, true, item, true, label).extract(graphics)
        return graphics.drawn
    }

    private fun entity(entity: class_1309, mouseX: Float, mouseY: Float = 30f): String {
        PlatformDisplaysEntity(30, 60, mouseX, mouseY, false, entity, 30).extract(graphics)
        return graphics.drawn.last()
    }

    @Test
    fun `text overlay follows the current text and its enabled function`() {
        var text = "abc"
        var enabled = false
        val overlay = TextOverlay("test", Text.of("Test"), Position(0, 0), { enabled }, { Text.of(text) })
        // 'abc' is 3 × 6 = 18 wide and the height is the font's 9 plus 1; reading again after the
        // changes shows the lambdas run on each access.
        assertEquals(listOf(18 to 10, false), listOf(overlay.bounds, overlay.enabled))
        text = "abcd"
        enabled = true
        assertEquals(listOf(24 to 10, true), listOf(overlay.bounds, overlay.enabled))
        overlay.extract(graphics, 0, 0)
        assertEquals(listOf("text 'abcd' at (0.0, 1.0) to (24.0, 10.0) color -1 shadow true"), graphics.drawn)
    }

    @Test
    fun `push-pop discards the transform the wrapped display leaves`() {
        PlatformDisplaysPushPop(object : Display {
            override val width = 5
            override val height = 7
            override fun extract(graphics: class_332) {
                graphics.translate(3, 4)
                graphics.drawString(Text.of("x"), 0, 0)
            }
        }).extract(graphics)
        // Popping restores the identity pose even though the display translated by (3, 4).
        assertEquals(Matrix3x2f(), Matrix3x2f(graphics.method_51448()))
        assertEquals(listOf("text 'x' at (3.0, 4.0) to (9.0, 13.0) color -1 shadow false"), graphics.drawn)
    }

    @Test
    fun `item draws a stack of 5 with its count in the bottom-right corner`() {
        graphics.translate(10, 20)
        // Relative to the (10, 20) translation, the 6 × 9 count label spans local (11, 9) to (17,
        // 18), ending 1 right of and 2 below the 16-unit box's corner.
        assertEquals(
            listOf("item 5 apple at (10.0, 20.0) to (26.0, 36.0)", "text '5' at (21.0, 29.0) to (27.0, 38.0) color -1 shadow true"),
            item(16, class_1799("apple", 5)),
        )
    }

    @Test
    fun `item above scale 1 goes through ItemStateRenderer and keeps the label in the box's corner`() {
        // The 32-pixel box is the 16-unit item state scaled by 2, while '64' stays at font size,
        // 12 × 9, ending at (33, 34), the same (1, 2) past the corner as with 16.
        assertEquals(
            listOf("item state 64 stone at (0, 0) to (32, 32)", "text '64' at (21.0, 25.0) to (33.0, 34.0) color -1 shadow true"),
            item(32, class_1799("stone", 64)),
        )
    }

    @Test
    fun `item tooltip only when the mouse is over the translated box and a player exists`() {
        graphics.translate(10, 10)
        // Mouse (25, 12) minus the (10, 10) translation is local (15, 2), inside the box; the
        // later (5, 12) gives local x -5, outside.
        McClient.mouse = 25.0 to 12.0
        item()
        McPlayer.self = class_1309(1f, 1.8)
        item()
        McClient.mouse = 5.0 to 12.0
        item()
        assertEquals(listOf("tooltip 1 apple at (25, 12)"), graphics.drawn.filter { it.startsWith("tooltip") })
    }

    @Test
    fun `item draws nothing when no corner is inside the scissor`() {
        // Scissor x and y must lie in [20, 40); the untranslated box's corners at 0 and 16 miss
        // it, and after translating, (26, 26) is inside.
        graphics.scissor = Vector4i(20, 20, 40, 40)
        assertEquals(emptyList<String>(), item())
        graphics.translate(10, 10)
        assertEquals(listOf("item 1 apple at (10.0, 10.0) to (26.0, 26.0)"), item())
    }

    @Test
    fun `item draws a custom label on a stack of 1, shrunk to fit`() {
        // 'Rare!' is 30 wide, so it is scaled by 16 / 30: its height of 9 becomes 4.8, and its box
        // still ends at (17, 18) like the count label.
        assertEquals(
            "text 'Rare!' at (1.0, 13.2) to (17.0, 18.0) color -1 shadow true",
            item(label = class_2561("Rare!")).last(),
        )
    }

    @Test
    fun `entity turns toward the mouse and gets its own rotations back`() {
        val entity = class_1309(1f, 1.8)
        entity.field_6283 = 1f
        entity.field_6241 = 2f
        entity.field_6259 = 3f
        entity.method_36456(4f)
        entity.method_36457(5f)
        // atan(1) is π / 4, so yaw ≈ 211.4 and body ≈ 195.7; both head fields take the yaw value.
        val yaw = 180f + atan(1.0).toFloat() * 40f
        val body = 180f + atan(1.0).toFloat() * 20f
        assertTrue(entity(entity, -25f).startsWith("entity body $body yaw $yaw pitch -0.0 head $yaw/$yaw at (0, 0) to (30, 60)"))
        // After drawing, the entity's fields and rotations hold the values set above again.
        assertEquals(
            listOf(1f, 2f, 3f, 4f, 5f),
            listOf(entity.field_6283, entity.field_6241, entity.field_6259, entity.method_36454(), entity.method_36455()),
        )
    }

    @Test
    fun `entity turns not for a NaN mouse and keeps its size whatever its scale`() {
        assertTrue(entity(class_1309(1f, 1.8), Float.NaN, Float.NaN).startsWith("entity body 180.0 yaw 180.0 pitch -0.0 head 180.0/180.0"))
        assertTrue(entity(class_1309(1f, 1.8), 15f).contains(" scale 30.0 "))
        // The submitted scale falls as the entity's own scale rises: 1 gives 30.0 and 2 gives
        // 15.0.
        assertTrue(entity(class_1309(2f, 1.8), 15f).contains(" scale 15.0 "))
    }
}
