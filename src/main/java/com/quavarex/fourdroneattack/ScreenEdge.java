package com.quavarex.fourdroneattack;

/**
 * Enum class that models the four edges of the screen and a none edge
 */
public enum ScreenEdge {
    // The four edges, enumarated.
    NONE(0,0,0,0), TOP(0, 6.5f, 12.0f, 7.0f), RIGHT(11.5f, 0, 12.0f, 7.0f), BOTTOM(0, 0, 12.0f, 0.5f), LEFT(0, 0, 0.5f, 7.0f);

    // Coordinates and extent of the screen edge
    public float x,y,width,height;

    /**
     * Enum constructor
     *
     * @param x Distance x from the LL corner in game units
     * @param y Distance y from the LL corner in game units
     * @param width Distance x from the corner in game units
     * @param height Distance y from the corner in game units
     */
    ScreenEdge(float x, float y, float width, float height) {
        // Values are game units in a 12 by 7 area, each edge a 0.5 wide strip; TOP covers y 6.5 to
        // 7.0. NONE has no size. Gameplay relies on the ordinal order NONE, TOP, RIGHT, BOTTOM,
        // LEFT.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
