/*
 * Each slip test deletes the expected PDF first, so an older file cannot satisfy the check. It
 * then runs generaFormatoPago for a sample reservation and payment key. Next it checks that
 * exactly one mail arrived, with that file as its only attachment, and reads the total, the
 * barcode and the reference from the PDF. The last two tests construct and discard a
 * PrintAtHomeBss, then call PrintAtHomeDAO or Pago directly.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.entidades.ConfiguracionTemplateEntidad;
import com.sb.formato.entidades.FormatoPagoEntidad;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/**
 * Payment slips of the reservations, mailed by Pago.enviaCorreoReservacion.
 */
class FormatoPagoTest extends ConCorreo {

	/** Runs generaFormatoPago and returns the slip's text, after checking the mail's subject and attachment. */
	private String ficha(int reservacion, String clave, String pdf, String formaPago) throws Exception {
		Files.deleteIfExists(Paths.get("salida/oxxo/" + pdf));
		assertTrue(new PrintAtHomeBss().generaFormatoPago(reservacion, "cliente@correo.example", "IMPRIMIR_CASA", clave));
		MimeMessage mensaje = unico();
		assertEquals("Confirmación de reservación " + reservacion + " para pagar en " + formaPago + " - Boletera.example", mensaje.getSubject());
		assertArrayEquals(new String[] { pdf }, adjuntos(mensaje));
		return textoPdf("salida/oxxo/" + pdf);
	}

	@Test
	void oxxo() throws Exception {
		String texto = ficha(2001, "OXXO", "formatoPagoOxxo_2001.pdf", "OXXO");
		assertTrue(texto.contains("FORMATO DE PAGO OXXO"), texto);
		assertTrue(texto.contains("TOTAL A PAGAR: $1,008.00"), texto);
		// Made of 87, reservation 2001 padded to eight digits, the due date, 1,008.00 as 0100800
		// in cents, and check digit 3; it is the same string PagoTest builds.
		assertTrue(texto.contains("87000020012001202701008003"), texto);
		assertTrue(texto.contains("Referencia: OX2001554410"), texto);
	}

	@Test
	void speiSantanderConEnvioADomicilio() throws Exception {
		String texto = ficha(2002, "SPEI_SANTANDER", "formatoPagoSpei_2002.pdf", "SPEI Santander");
		assertTrue(texto.contains("TOTAL A PAGAR: $1,648.00"), texto);
		// The shipping line is shown on its own and is included in the total above.
		assertTrue(texto.contains("Envío: $80.00"), texto);
		assertTrue(texto.contains("CLABE 014180655012345678"), texto);
		assertTrue(cuerpo(unico()).contains("Calle Olmo 15"));
	}

	@Test
	void elektraConMembresiaUsaLaPlantillaMem() throws Exception {
		String texto = ficha(2003, "ELEKTRA", "formatoPagoElektra_2003.pdf", "Elektra");
		assertTrue(texto.contains("Incluye membresía"), texto);
		assertTrue(texto.contains("TOTAL A PAGAR: $1,843.00"), texto);
		// The amount field here is 0184300, which matches the 1,843.00 total that includes the
		// membership.
		assertTrue(texto.contains("87000020032201202701843009"), texto);
		assertFalse(cuerpo(unico()).contains("Transferencia SPEI"));
	}

	@Test
	void pagoEnEfectivo() throws Exception {
		String texto = ficha(2004, "PAGO_EFECTIVO", "formatoCobroEfectivo_2004.pdf", "Efectivo");
		assertTrue(texto.contains("FORMATO DE COBRO EN EFECTIVO"), texto);
		// 851.20 appears as 0085120 in the barcode, so the cents are kept exactly.
		assertTrue(texto.contains("TOTAL A PAGAR: $851.20"), texto);
		assertTrue(texto.contains("87000020042301202700851209"), texto);
	}

	@Test
	void formatoPago2UsaLaPlantillaQueNombraLaFormaDePago() throws Exception {
		new PrintAtHomeBss();
		Files.deleteIfExists(Paths.get("salida/oxxo/formatoPagoElektra_2004.pdf"));
		// The file is named after a different payment form, while its content follows the
		// PAGO_EFECTIVO key; exactly one mail is still sent.
		assertTrue(new PrintAtHomeDAO().generaFormatoPago2(2004, "jorge.medina@correo.example", "IMPRIMIR_CASA", "PAGO_EFECTIVO"));

		assertTrue(textoPdf("salida/oxxo/formatoPagoElektra_2004.pdf").contains("FORMATO DE COBRO EN EFECTIVO"));
		assertEquals(1, recibidos().length);
	}

	@Test
	void formaDePagoSinPlantillaDeCorreoNoSeEnvia() throws Exception {
		new PrintAtHomeBss();
		ConfiguracionTemplateEntidad config = new ConfiguracionTemplateEntidad();
		config.setFormatoPago("TARJETA_CREDITO");

		// With an empty FormatoPagoEntidad and a card payment key, enviaCorreoReservacion returns
		// false and sends nothing, as no reservation mail template exists for that key.
		assertFalse(new Pago().enviaCorreoReservacion(new FormatoPagoEntidad(), "cliente@correo.example", config));
		assertEquals(0, recibidos().length);
	}
}
