/*
 * Formats amounts and turns lowercase Spanish accented letters into HTML entities.
 */
package com.sb.formato.utils;

import java.text.DecimalFormat;

public class Utils {

	/**
	 * Thousands grouping with two fixed decimals, so 1234.5 becomes "1,234.50" (separators follow
	 * the default locale).
	 */
	public static String formatearMonto(double precio) {
		DecimalFormat formateadorMonto = new DecimalFormat("#,###,##0.00");
		return formateadorMonto.format(precio);
	}

	/**
	 * Handles only lowercase á, é, í, ó, ú and ñ, so "canción" becomes "canci&oacute;n" while
	 * uppercase letters stay as they are; a null argument throws NullPointerException.
	 */
	public static String reemplazaAcentos(String cadena) {
		if (cadena.contains("í")) {
			cadena = cadena.replace("í", "&iacute;");
		}
		if (cadena.contains("é")) {
			cadena = cadena.replace("é", "&eacute;");
		}
		if (cadena.contains("ó")) {
			cadena = cadena.replace("ó", "&oacute;");
		}
		if (cadena.contains("ú")) {
			cadena = cadena.replace("ú", "&uacute;");
		}
		if (cadena.contains("á")) {
			cadena = cadena.replace("á", "&aacute;");
		}
		if (cadena.contains("ñ")) {
			cadena = cadena.replace("ñ", "&ntilde;");
		}

		return cadena;
	}

}
