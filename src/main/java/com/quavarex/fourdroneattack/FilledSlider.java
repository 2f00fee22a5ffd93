package com.quavarex.fourdroneattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * Slider que pinta su valor como una barra rellena de color
 */
public final class FilledSlider extends Slider {
    private ShapeRenderer renderer;
    private Color color;

    public FilledSlider(float defValue, ShapeRenderer renderer, Color sliderColor) {
        // Range 0 to 1 with step 0.05, so getValue() is used directly as the fill fraction.
        super(0f, 1f, 0.05f, false, Assets.INSTANCE.skin);
        setValue(defValue);
        // Guardar el renderer
        this.renderer = renderer;
        color = sliderColor;
    }

    /**
     * The batch must be ended before the ShapeRenderer begins and started again afterwards, since
     * the caller expects it to be active.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Finalizar el lote para poder pintar sin problemas
        batch.end();

        // Rellenar el cuadro que se pintara a partir del slider y hacemos el llenado de acuerdo al valor
        renderer.setColor(color);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        // The bar starts 20% up and is half the slider's height; its width follows the value, e.g.
        // 0.4 on a 200 wide slider fills 80.
        renderer.rect(getX(), getY() + getHeight()*0.2f, getValue()*getWidth(), getHeight()*0.5f);
        renderer.end();

        // Se reinicia
        batch.begin();
    }
}
