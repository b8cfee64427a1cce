/*
 * Wraps one ResourceBundle loaded at construction; getBundle caches it, so later file edits need
 * ResourceBundle.clearCache before a new instance is built.
 */
package com.sb.core.dao.utils;

import java.util.ResourceBundle;

/**
 * Settings read from nombre.properties on the classpath. A missing key throws
 * MissingResourceException, which names the key.
 */
public class Resources {

	private final ResourceBundle propiedades;

	public Resources(String nombre) {
		propiedades = ResourceBundle.getBundle(nombre);
	}

	public String getString(String clave) {
		return propiedades.getString(clave);
	}
}
