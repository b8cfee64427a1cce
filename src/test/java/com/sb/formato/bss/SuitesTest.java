/*
 * Exercises SuitesBss against the sales data: seat and parking prints (first print and resend), a
 * transaction reprint, the transfer PDF, and invitation creation and status changes. Each test
 * checks the returned ResultadoEntidad, the text of the generated PDFs read through textoPdf, and
 * the mails captured through ConCorreo. Tests that change an invitation's status first create one
 * through SuitesDAO.generarInvitacion, so no status change leaks into another test. The resend and
 * reprint tests instead depend on invitation 1 and transaction 900000 already being in the data.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;
import com.sb.formato.dao.SuitesDAO;
import com.sb.formato.entidades.ResultadoEntidad;
import com.sb.formato.utils.Aes;

import java.util.List;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Suite seats, parking and invitations on suite 61 of owner 501 for presentation 901 of event 801.
 * Invitation 1 holds two issued seats and one parking ticket; every other test makes its own
 * invitation.
 */
class SuitesTest extends ConCorreo {

	/**
	 * ESTACIONAMIENTO is the parking id passed to the parking and guest print calls; the other ids
	 * are the ones the class comment names.
	 */
	private static final int USUARIO = 501, SUITE = 61, EVENTO = 801, PRESENTACION = 901, ESTACIONAMIENTO = 41;

	/**
	 * JUnit Jupiter makes a new test instance per method by default, so each test gets its own
	 * SuitesBss.
	 */
	private final SuitesBss suites = new SuitesBss();

	/**
	 * Inserts a guest invitation through the DAO and returns its id. New invitations read back as
	 * INVITADA, which the resend test relies on.
	 */
	private static int nuevaInvitacion() throws Exception {
		return new SuitesDAO().generarInvitacion(USUARIO, EVENTO, PRESENTACION, "Raúl Vega", "raul.vega@correo.example",
				"Nos vemos en la suite", 2, SUITE, 1);
	}

	@Test
	void primeraImpresionEmiteLugaresYSuPdf() throws Exception {
		// false and 0 mean a first print with no invitation, so two new seats are issued rather
		// than read back.
		ResultadoEntidad resultado = suites.imprimirLugaresSuites(USUARIO, SUITE, PRESENTACION, 2, EVENTO, "1", "TARJETA_CREDITO", false, 0);

		assertEquals(1, resultado.getRespuesta());
		assertTrue(resultado.getResultado().startsWith("salida/suite/boletos_"), resultado.getResultado());
		String texto = textoPdf(resultado.getResultado());
		assertTrue(texto.contains("BOLETO DE SUITE - Suite Platino 12"), texto);
		assertTrue(texto.contains("Precio: $1,500.00  Total: $1,680.00"), texto);
		// The two requested seats give a two-page PDF here.
		assertTrue(texto.contains("Página 2 de 2"), texto);
	}

	@Test
	void masLugaresQueLosLibresDevuelveElOtroEstatusSinPdf() throws Exception {
		// Fifty seats exceed those free in the suite; that gives respuesta 2 and an empty
		// resultado in place of a PDF path.
		ResultadoEntidad resultado = suites.imprimirLugaresSuites(USUARIO, SUITE, PRESENTACION, 50, EVENTO, "1", "TARJETA_CREDITO", false, 0);

		assertEquals(2, resultado.getRespuesta());
		assertEquals("", resultado.getResultado());
	}

	@Test
	void reenvioLeeLosBoletosDeLaInvitacion() throws Exception {
		// reenvio true with invitation 1 reads back the tickets already linked to that invitation.
		// It issues nothing new, and the PDF goes under the reenvio folder.
		ResultadoEntidad resultado = suites.imprimirLugaresSuites(USUARIO, SUITE, PRESENTACION, 2, EVENTO, "1", "TARJETA_CREDITO", true, 1);

		assertEquals(1, resultado.getRespuesta());
		assertTrue(resultado.getResultado().startsWith("salida/suite/reenvio/"), resultado.getResultado());
		String texto = textoPdf(resultado.getResultado());
		// Both ticket codes of invitation 1 must appear in the resent PDF.
		assertTrue(texto.contains("ST00900000611"), texto);
		assertTrue(texto.contains("ST00900000612"), texto);
		assertTrue(texto.contains("Total: $1,680.00"), texto);
	}

	@Test
	void estacionamientoEnPrimeraImpresionYEnReenvio() throws Exception {
		// Runs the same checks for a first print and a resend. The last argument is 0 in both
		// cases, so this resend names no invitation and still succeeds.
		for (boolean reenvio : new boolean[] { false, true }) {
			ResultadoEntidad resultado = suites.imprimirEstacionaminetosSuites(USUARIO, SUITE, PRESENTACION, 2, EVENTO, ESTACIONAMIENTO, "1",
					"TARJETA_CREDITO", reenvio, 0);

			assertEquals(1, resultado.getRespuesta());
			assertTrue(resultado.getResultado().startsWith(reenvio ? "salida/estacionamiento/reenvio/" : "salida/estacionamiento/boletos_"));
			String texto = textoPdf(resultado.getResultado());
			assertTrue(texto.contains("ESTACIONAMIENTO - Estacionamiento Norte"), texto);
			assertTrue(texto.contains("Suite: Suite Platino 12  Folio: 2"), texto);
		}
	}

	@Test
	void lugaresYEstacionamientoDelInvitadoQuedanLigadosALaInvitacion() throws Exception {
		int invitacion = nuevaInvitacion();
		// The last three arguments are the invitation, 1 and the parking id. The two PDFs, seats
		// first and parking second, come back in resultadoList; resultado is not used.
		ResultadoEntidad resultado = suites.imprimirLugaresInvitadoSuites(USUARIO, SUITE, PRESENTACION, 2, EVENTO, "1", "TARJETA_CREDITO",
				false, invitacion, 1, ESTACIONAMIENTO);

		assertEquals(1, resultado.getRespuesta());
		List<String> pdfs = resultado.getResultadoList();
		assertEquals(2, pdfs.size());
		assertTrue(textoPdf(pdfs.get(0)).contains("BOLETO DE SUITE"));
		assertTrue(textoPdf(pdfs.get(1)).contains("ESTACIONAMIENTO - Estacionamiento Norte"));
		// the resend reads back what the first print linked to the invitation
		ResultadoEntidad reenvio = suites.imprimirLugaresInvitadoSuites(USUARIO, SUITE, PRESENTACION, 2, EVENTO, "1", "TARJETA_CREDITO",
				true, invitacion, 1, ESTACIONAMIENTO);
		assertEquals(2, reenvio.getResultadoList().size());
		// replaceAll removes everything from "Página" to the end of that line, because '.' does
		// not match a newline. The resend must therefore reproduce the seat ticket text except the
		// page footer.
		assertEquals(textoPdf(pdfs.get(0)).replaceAll("Página.*", ""), textoPdf(reenvio.getResultadoList().get(0)).replaceAll("Página.*", ""));
	}

	@Test
	void reimpresionDeLaTransaccion() throws Exception {
		// Reprints by transaction id alone; the output lands in the same reenvio folder as other
		// resends.
		ResultadoEntidad resultado = suites.reImprimirLugaresSuites(USUARIO, EVENTO, "1", "TARJETA_CREDITO", 900000);

		assertEquals(1, resultado.getRespuesta());
		assertTrue(resultado.getResultado().startsWith("salida/suite/reenvio/"));
		String texto = textoPdf(resultado.getResultado());
		assertTrue(texto.contains("Sección: Suites Nivel 2  Fila: S1  Asiento: 2"), texto);
		assertTrue(texto.contains("Total: $1,680.00"), texto);
	}

	@Test
	void pdfDeTransferenciaOFalsoSiNoExiste() throws Exception {
		String ruta = suites.generaLocalBoletosPAHTransfer(3001, "laura.mendez@correo.example", "");
		// The path is built from the transfer id: 3001 gives boletosTransferencia_3001.pdf.
		assertEquals("salida/pah/boletosTransferencia_3001.pdf", ruta);
		assertTrue(textoPdf(ruta).contains("Cliente: Laura Méndez Ríos"));

		// An unknown transfer id yields the string "false", not a path and not an exception.
		assertEquals("false", suites.generaLocalBoletosPAHTransfer(999999, "nadie@correo.example", ""));
	}

	@Test
	void invitacionSeGuardaYSeEnviaConSuCodigo() throws Exception {
		// Expects the next generarInvitacion to get the id right after the one just inserted. This
		// holds only if ids are consecutive and nothing else inserts between the two calls.
		int invitacion = nuevaInvitacion() + 1;
		assertEquals(1, suites.generarInvitacion(USUARIO, EVENTO, PRESENTACION, "Elena Ríos", "elena.rios@correo.example",
				"Trae tu gorra", 2, SUITE, 1));

		MimeMessage mensaje = unico();
		assertEquals("[elena.rios@correo.example]", destinatarios(mensaje, Message.RecipientType.TO));
		assertEquals("Invitacion a evento Suite", mensaje.getSubject());
		String cuerpo = cuerpo(mensaje);
		// The code in the body is the invitation id passed through Aes.encrypt, so the expected
		// text is computed with the same call.
		assertTrue(cuerpo.contains("Código de invitación: " + Aes.encrypt(invitacion + "")), cuerpo);
		assertTrue(cuerpo.contains("Final de Básquetbol - Juego 7"), cuerpo);
		assertTrue(cuerpo.contains("Nota: Trae tu gorra"), cuerpo);
	}

	/**
	 * Decline and accept mail an address other than the guest's, while cancel and re-invite mail
	 * the guest set by nuevaInvitacion. The subject suffix and the stored clave follow the status.
	 */
	@ParameterizedTest
	@CsvSource({ "0, alberto.garza@correo.example, Invitacion a evento Suite Declinada, DECLINADA",
			"1, alberto.garza@correo.example, Invitacion a evento Suite Aceptada, ACEPTADA",
			"3, raul.vega@correo.example, Invitacion a evento Suite Cancelada, CANCELADA",
			"4, raul.vega@correo.example, Invitacion a evento Suite, INVITADA" })
	void cambioDeEstatusAvisaAlDuenoOAlInvitado(int estatus, String destinatario, String asunto, String clave) throws Exception {
		int invitacion = nuevaInvitacion();
		// reenvio false, so the new status is stored as well as mailed.
		assertEquals(1, suites.actualizarInvitacion(USUARIO, invitacion, estatus, false));

		MimeMessage mensaje = unico();
		assertEquals("[" + destinatario + "]", destinatarios(mensaje, Message.RecipientType.TO));
		assertEquals(asunto, mensaje.getSubject());
		assertEquals(clave, new SuitesDAO().obtenerInfoInvitacion(USUARIO, invitacion).getClaveEstatus());
	}

	@Test
	void envioDeBoletosMandaAlInvitadoLosDosPdfs() throws Exception {
		int invitacion = nuevaInvitacion();
		// Status 2 sends the tickets: the guest gets one mail with two PDF attachments.
		assertEquals(1, suites.actualizarInvitacion(USUARIO, invitacion, 2, false));

		MimeMessage mensaje = unico();
		assertEquals("[raul.vega@correo.example]", destinatarios(mensaje, Message.RecipientType.TO));
		assertEquals("Invitacion a evento Suite Envio de boletos", mensaje.getSubject());
		String[] pdfs = adjuntos(mensaje);
		assertEquals(2, pdfs.length);
		assertTrue(pdfs[0].startsWith("boletos_") && pdfs[1].startsWith("boletos_"));
	}

	@Test
	void reenvioRepiteElCorreoSinCambiarElEstatus() throws Exception {
		int invitacion = nuevaInvitacion();
		// reenvio true sends the acceptance mail again but leaves the stored status at INVITADA.
		assertEquals(1, suites.actualizarInvitacion(USUARIO, invitacion, 1, true));

		assertEquals("Invitacion a evento Suite Aceptada", unico().getSubject());
		assertEquals("INVITADA", new SuitesDAO().obtenerInfoInvitacion(USUARIO, invitacion).getClaveEstatus());
	}

	@Test
	void invitacionAjenaNoCambiaNiEnvia() throws Exception {
		// 999999 is not an invitation of owner 501: the call returns 0, and no mail is captured.
		assertEquals(0, suites.actualizarInvitacion(USUARIO, 999999, 1, false));
		assertArrayEquals(new MimeMessage[0], recibidos());
	}
}
