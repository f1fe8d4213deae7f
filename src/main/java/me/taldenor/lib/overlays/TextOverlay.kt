/*
 * Wraps a text supplier as an overlay: bounds, enabled state and drawing all call the lambdas
 * again on each access, so the width follows the current text while the height stays 10.
 */
package me.taldenor.lib.overlays

import net.minecraft.class_2561
import net.minecraft.class_332

import tech.thatgravyboat.skyblockapi.platform.drawString
import tech.thatgravyboat.skyblockapi.utils.text.TextProperties.width

class TextOverlay(
    override val modId: String,
    override val name: class_2561,
    override val position: Position,
    private val isEnabled: () -> Boolean,
    private val text: () -> class_2561,
) : Overlay {
    override val bounds: Pair<Int, Int> get() = text().width to 10
    override val enabled: Boolean get() = isEnabled()
    override fun extract(graphics: class_332, mouseX: Int, mouseY: Int) {
        // Drawn one pixel down with a shadow, inside the 10-pixel height that bounds reports.
        graphics.drawString(text(), 0, 1, shadow = true)
    }
}
