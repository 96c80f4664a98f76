/*
 * Lists the selectable heart colors. Each one pairs a symbol, a German display name and a
 * section-sign formatting code.
 */
package mc.nova.settings;

import net.minecraft.network.chat.Component;

public enum HeartColor {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    BLUE("\ud83d\udc99", "Blau", "§9"),
    PURPLE("\ud83d\udc9c", "Lila", "§d"),
    RED("\u2764\ufe0f", "Rot", "§c"),
    GREEN("\ud83d\udc9a", "Grün", "§a"),
    YELLOW("\ud83d\udc9b", "Gelb", "§e"),
    ORANGE("\ud83e\udde1", "Orange", "§6");

    private final String symbol;
    private final String displayName;
    private final String colorCode;

    HeartColor(String symbol, String displayName, String colorCode) {
        this.symbol = symbol;
        this.displayName = displayName;
        this.colorCode = colorCode;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getColorCode() {
        return colorCode;
    }

    /**
     * Puts the formatting code before the name, so GREEN yields the literal §aGrün. The code
     * colors all of the text because nothing follows it.
     */
    public Component getFormattedName() {
        return Component.literal(colorCode + displayName);
    }
}
