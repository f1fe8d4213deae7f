/*
 * Draws an item stack scaled to the display's size, with an optional hover tooltip and a count or
 * custom label at the lower right. extract maps the local origin to screen space and returns early
 * when none of the four corners passes the graphics check. It then draws the tooltip, the item
 * inside its own pushed matrix, and finally the label inside another. Each push has a matching
 * pop, so later drawing sees the caller's transform.
 */
package me.taldenor.lib.platform

import me.taldenor.lib.displays.Display
import me.taldenor.lib.displays.Displays
import me.taldenor.lib.displays.item.ItemStateRenderer

import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_332

import org.joml.RoundingMode
import org.joml.Vector2f
import org.joml.Vector2i
import org.joml.component1
import org.joml.component2

import tech.thatgravyboat.skyblockapi.helpers.McClient
import tech.thatgravyboat.skyblockapi.helpers.McFont
import tech.thatgravyboat.skyblockapi.helpers.McPlayer
import tech.thatgravyboat.skyblockapi.platform.getScale
import tech.thatgravyboat.skyblockapi.platform.drawString
import tech.thatgravyboat.skyblockapi.platform.scale
import tech.thatgravyboat.skyblockapi.platform.translate
import tech.thatgravyboat.skyblockapi.utils.text.Text

class PlatformDisplaysItem(override val width: Int, override val height: Int, private val showTooltip: Boolean, private val item: class_1799, private val showStackSize: Boolean, private val customStackText: Any?) : Display {

    override fun extract(graphics: class_332) {
        // The pose's translation of the origin serves as the display's screen position, truncated
        // to whole pixels.
        val (x, y) = Vector2i(graphics.method_51448().transformPosition(Vector2f(0f, 0f)), RoundingMode.TRUNCATE)
        if (!graphics.method_58135(x, y) &&
            !graphics.method_58135(x + width, y) &&
            !graphics.method_58135(x + width, y + height) &&
            !graphics.method_58135(x, y + height)
        ) return

        if (showTooltip && !item.method_7960()) {
            val player = McPlayer.self
            if (Displays.isMouseOver(this, graphics) && player != null) {
                graphics.method_51446(McFont.self, item, McClient.mouse.first.toInt(), McClient.mouse.second.toInt())
            }
        }

        graphics.method_51448().pushMatrix()
        // Item drawing is sized to 16 units, so a 32×24 display scales by 2 and 1.5.
        graphics.scale(width / 16f, height / 16f)

        val scale = graphics.getScale()
        // ItemStateRenderer is used only when either axis is enlarged; otherwise the standard item
        // draw call is used.
        if (scale.x > 1 || scale.y > 1) {
            ItemStateRenderer.extract(graphics, item, 0, 0)
        } else {
            graphics.method_51427(item, 0, 0)
        }
        graphics.method_51448().popMatrix()


        val stackCount = item.method_7947()

        // A custom label shows regardless of showStackSize; the numeric count shows only when it
        // is above one.
        if ((showStackSize && stackCount > 1) || customStackText != null) {
            val component: class_2561 = when (customStackText) {
                null -> Text.of(stackCount.toString())
                is class_2561 -> customStackText
                is String -> Text.of(customStackText)
                else -> Text.of(customStackText.toString())
            }

            // The label shrinks to fit the width but never grows; a width of 16 and a label width
            // of 24 give mul ≈ 0.667.
            val mul = (width.toFloat() / McFont.width(component)).coerceAtMost(1f)
            graphics.method_51448().pushMatrix()
            // Right- and bottom-aligns the scaled label, shifted one pixel right and two pixels
            // down.
            graphics.translate(1 + width - McFont.width(component) * mul, 2 + height - McFont.height * mul)

            graphics.scale(mul, mul)
            graphics.drawString(component, 0, 0, -1, true)
            graphics.method_51448().popMatrix()
        }
    }
}
