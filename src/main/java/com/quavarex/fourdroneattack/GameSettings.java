package com.quavarex.fourdroneattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Singleton que guarda y carga las preferencias del juego
 */
public final class GameSettings {
    /**
     * Built on first use of the class; Gdx.app must exist by then, because the constructor opens
     * the preferences.
     */
    public static final GameSettings INSTANCE = new GameSettings();

    // Acceso a las preferencias guardadas
    public Preferences preferences;

    // Ultimo nivel jugado
    public int lastLevel;
    // Cantidad de enemigos del ultimo nivel jugado
    public int lastEnemies;
    public int gameOverCount;
    public int maxScore;
    public float lastSpeed, maxTime, minTime, delay, acceleration;
    public boolean darkTheme, vibrateEnabled;
    public float damage, soundVolume;

    // Constructor privado para evitar mas de una instancia de recursos
    private GameSettings() {
        // Every key read and written below lives in the store named preferences.
        preferences = Gdx.app.getPreferences("preferences");
    }

    /**
     * Guarda el valor de fin de partida
     *
     * @param count  Valor a guardar en "gameover"
     */
    public final void saveGameOver(final int count) {
        // The value is written and flushed right away, then the field in memory is updated.
        preferences.putInteger("gameover", count);

        // El archivo de preferencias se guarda en la memoria
        preferences.flush();

        // refrescar la instancia de Variables internas
        gameOverCount = count;
    }

    /**
     * Guardar las configuraciones a partir del juego, para poder ser restaurado si se vuelve a jugar
     *
     * @param level      Nivel actual del juego.
     * @param enemies    Cantidad de drones en ese nivel.
     * @param speed      Velocidad global de los drones.
     * @param minTime    Valor guardado como "minTime".
     * @param maxTime    Valor guardado como "maxTime".
     * @param delay      Retardo del nivel.
     * @param damage    Poder Misil para destruir un drone.
     */
    public final void saveLastGame(final int level, final int enemies, final float speed, final float minTime, final float maxTime,
								   final float delay, final float damage) {
        // All values are put first and flushed once, so they reach storage together.
        preferences.putInteger("lastLevel", level);
        preferences.putInteger("lastEnemies", enemies);
        preferences.putFloat("lastSpeed", speed);
        preferences.putFloat("minTime", minTime);
        preferences.putFloat("maxTime", maxTime);
        preferences.putFloat("delay", delay);
        preferences.putFloat("damage", damage);

        // The file is saved to disk
        preferences.flush();

        // Refresh internal variables
        lastLevel = level;
        lastEnemies = enemies;
        lastSpeed = speed;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.delay = delay;
        this.damage = damage;
    }
}
