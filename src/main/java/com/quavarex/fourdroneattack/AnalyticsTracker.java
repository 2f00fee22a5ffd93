package com.quavarex.fourdroneattack;

import android.content.pm.PackageManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.quavarex.fourdroneattack.free.R;

/**
 * Clase que se encarga de componer y enviar eventos a traves de Google Analytics
 */
public class AnalyticsTracker implements EventTracker {
	private static final String TAG = AnalyticsTracker.class.getName();
	// Objeto Tracker para enviar eventos a Analytics
	private com.google.android.gms.analytics.q tracker;

	/**
	 * Constructor que inicializa el tracker con un context proveniente de una {@link AndroidApplication}.
	 * @param context Android context con el que inicializar el tracker
	 */
	public AnalyticsTracker(AndroidApplication context) {
		// Obtenemos una instancia del objeto
		com.google.android.gms.analytics.h analytics = com.google.android.gms.analytics.h.a(context);
		analytics.c();
		// Creamos el tracker con el ID de seguimiento
		tracker = analytics.a("UA-XXXXXXXX-X");
		tracker.b();
		tracker.d();
		tracker.c();
		// Ponemos el nombre de la aplicacion
		tracker.a(context.getResources().getString(R.string.app_name));
		analytics.b();
		// Ponemos la version de la app en Analytics
		try {
			// If the package lookup fails, the version stays unset and the tracker is still
			// usable; the exception is only printed.
			tracker.b(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call builds one event with label, category and action in that order and sends it
	 * straight away.
	 */
	@Override
	public final void sendEvent(String label, String category, String action) {
		// Mandamos el nuevo evento
		tracker.a(new com.google.android.gms.analytics.l().a(label).b(category).c(action).a());
	}
}
