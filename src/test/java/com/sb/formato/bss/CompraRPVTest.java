/*
 * Checks that a purchase picked up at a point of sale sends one confirmation mail whose HTML body
 * lists the pickup reference, each seat and every pickup point with its city.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class CompraRPVTest extends ConCorreo {

	@Test
	void correoDeRecogerEnPuntoDeVentaLlevaLugaresYPuntos() throws Exception {
		assertTrue(new PrintAtHomeBss().generarCompraRPV(1007, "gabriela.torres@correo.example", "TARJETA_CREDITO"));

		MimeMessage mensaje = unico();
		assertEquals("Confirmación de compra 1007 - Tienda.example", mensaje.getSubject());
		String cuerpo = cuerpo(mensaje);
		assertTrue(cuerpo.contains("RPV-55821"), cuerpo);
		// Matching the closing and opening td tags ties each seat number to its row within the
		// same table row.
		assertTrue(cuerpo.contains("Fila P1</td><td>Asiento 3"), cuerpo);
		assertTrue(cuerpo.contains("Fila P1</td><td>Asiento 4"), cuerpo);
		assertTrue(cuerpo.contains("Taquilla Teatro de la Ciudad (Ciudad de México)"), cuerpo);
		assertTrue(cuerpo.contains("Módulo Plaza Norte (Guadalajara)"), cuerpo);
	}
}
