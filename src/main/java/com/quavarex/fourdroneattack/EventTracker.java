package com.quavarex.fourdroneattack;

/**
 * Interfaz que usamos para enviar eventos
 */
public interface EventTracker {
	/**
	 * The game sends events only through this interface, using whatever implementation is passed
	 * to DroneGame.
	 */
	void sendEvent(String label, String category, String action);
}
