/*
 * Holds the app's custom C2D_MESSAGE permission string as a constant for code references.
 */
package com.draretix.android.chandrachud.housewarming;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.example.android.sample.housewarming.permission.C2D_MESSAGE";
	}
}
