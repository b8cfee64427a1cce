/*
 * Checks generaCodigoBarras directly, without any mail, parsing dates with a dd/MM/yyyy pattern
 * that the barcode embeds as ddMMyyyy.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class PagoTest {

	private final SimpleDateFormat fecha = new SimpleDateFormat("dd/MM/yyyy");

	@Test
	void codigoDeBarrasLlevaIdFechaMontoYDigitoVerificador() throws Exception {
		// 87 + 00002001 + 20012027 + 0100800 (1,008.00 in cents) + check digit 3
		assertEquals("87000020012001202701008003", new Pago().generaCodigoBarras(2001, 1008.00, fecha.parse("20/01/2027")));
	}

	@Test
	void sumaMultiploDeDiezDaDigitoCero() throws Exception {
		String codigo = new Pago().generaCodigoBarras(6, 125.50, fecha.parse("05/03/2024"));
		// Id 6 pads to 00000006 and 125.50 becomes 0012550 in cents; as the test name says, a sum
		// that is a multiple of ten gives check digit 0.
		assertEquals("87000000060503202400125500", codigo);
		assertEquals(26, codigo.length());
	}
}
