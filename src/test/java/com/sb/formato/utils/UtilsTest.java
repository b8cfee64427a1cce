/*
 * Checks that Utils.formatearMonto groups thousands with commas and always keeps two decimals,
 * even for zero. Also checks that Utils.reemplazaAcentos turns lowercase accented vowels and ñ
 * into HTML entities and leaves uppercase letters unchanged.
 */
package com.sb.formato.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilsTest {

	@Test
	void montosConMilesYDosDecimales() {
		assertEquals("1,234,567.50", Utils.formatearMonto(1234567.5));
		assertEquals("0.00", Utils.formatearMonto(0));
	}

	@Test
	void acentosYEnieMinusculasPasanAEntidades() {
		assertEquals("Mu&ntilde;eca de Mar&iacute;a, Jos&eacute;, Ram&oacute;n, Ra&uacute;l y M&aacute;s", Utils.reemplazaAcentos("Muñeca de María, José, Ramón, Raúl y Más"));
		assertEquals("ÁÉÍÓÚÑ", Utils.reemplazaAcentos("ÁÉÍÓÚÑ"));
	}
}
