/*
 * Builds a fresh MailerBss before every test and drives each kind of mail through it. It checks
 * what reached the GreenMail server: subjects, recipients, bodies, attachment names and the text
 * of generated PDFs. The raffle tests build winners with ganador, varying the transaction id, the
 * activation flag and the delivery type. Together these pick the subject suffix, whether a coupon
 * PDF is attached and who receives blind copies. The generic tests send a template key with a data
 * map, either with zero, one or a list of attachments, or as a mail built first by crearCorreo.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;
import com.sb.formato.entidades.mail.GanadorSorteoEntidad;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Membership, listing, raffle, Promored and generic template mails.
 */
class MailerTest extends ConCorreo {

	private MailerBss mailer;

	@BeforeEach
	void crear() throws Exception {
		mailer = new MailerBss();
	}

	/**
	 * Sets only the three fields these tests vary; every other field keeps its default.
	 */
	private static GanadorSorteoEntidad ganador(int transaccion, boolean activacion, String tipoEnvio) {
		GanadorSorteoEntidad ganador = new GanadorSorteoEntidad();
		ganador.setTransaccionId(transaccion);
		ganador.setActivacion(activacion);
		ganador.setTipoEnvio(tipoEnvio);
		return ganador;
	}

	@Test
	void membresiaMuestraLaContrasenaSoloAlUsuarioNuevo() throws Exception {
		// The four-argument form adds the password line; the three-argument form below must not
		// mention a password at all, which is checked by searching for the word itself.
		assertTrue(mailer.compraMembresia("nuevo@correo.example", "Nora Gil", "MEM-778", "s3creta"));
		assertTrue(cuerpo(unico()).contains("Tu contraseña de acceso es: s3creta"));
		// Purges the mailboxes between the two sends, so that unico again expects exactly one
		// mail.
		vaciarBuzones();

		assertTrue(mailer.compraMembresia("socio@correo.example", "Iván Paz", "MEM-779"));
		MimeMessage mensaje = unico();
		assertEquals("Compra de Membresía - Taquilla.example", mensaje.getSubject());
		assertTrue(cuerpo(mensaje).contains("MEM-779"));
		assertFalse(cuerpo(mensaje).contains("contraseña"));
	}

	@Test
	void listadoCreadoYModificado() throws Exception {
		// Same listing and recipient, two kinds: LISTADOS gives the created subject and
		// MODIFICACION the updated one, received in the order they were sent.
		assertTrue(mailer.enviaCorreoListados(7001, "LISTADOS", "jorge.ramirez@correo.example"));
		assertTrue(mailer.enviaCorreoListados(7001, "MODIFICACION", "jorge.ramirez@correo.example"));

		MimeMessage[] mensajes = recibidos();
		assertEquals("Tu listado 7001 ha sido creado.", mensajes[0].getSubject());
		assertEquals("Tu listado 7001 ha sido actualizado.", mensajes[1].getSubject());
		assertEquals("[jorge.ramirez@correo.example]", destinatarios(mensajes[1], Message.RecipientType.TO));
		// The body states the listing's ticket count, which is 4 for listing 7001 in the sample
		// data.
		assertTrue(cuerpo(mensajes[0]).contains("4 boletos"), cuerpo(mensajes[0]));
	}

	@Test
	void ventaPagadaEnEfectivoAdjuntaElFormatoDeCobro() throws Exception {
		// Deleting the PDF first proves that this run wrote it; the recipient comes from the sale,
		// since no address is passed.
		Files.deleteIfExists(Path.of("salida/oxxo/formatoCobroEfectivo_7002.pdf"));
		assertTrue(mailer.enviaCorreoVentaListados(1009));

		MimeMessage mensaje = unico();
		assertEquals("[patricia.olvera@correo.example]", destinatarios(mensaje, Message.RecipientType.TO));
		assertEquals("Boletos de tu listado 7002 han sido comprados.", mensaje.getSubject());
		assertArrayEquals(new String[] { "formatoCobroEfectivo_7002.pdf" }, adjuntos(mensaje));
		String texto = textoPdf("salida/oxxo/formatoCobroEfectivo_7002.pdf");
		assertTrue(texto.contains("Folio: 7002"), texto);
		assertTrue(texto.contains("Cliente: Patricia Olvera Gómez"), texto);
		assertTrue(texto.contains("TOTAL A PAGAR: $1,350.00"), texto);
		// Sale 1009 for 1,350.00: the barcode holds the id as 00001009 and the amount as 0135000
		// cents, the same layout as the slip tests.
		assertTrue(texto.contains("87000010092401202701350009"), texto);
	}

	@Test
	void ventaConArchivoDelLlamador() throws Exception {
		Path archivo = Files.writeString(Files.createTempDirectory("listado").resolve("recibo.txt"), "recibo");
		// Passing a path makes the mail carry that file, under its own name, instead of the
		// generated slip.
		assertTrue(mailer.enviaCorreoVentaListados(1009, archivo.toString()));

		assertArrayEquals(new String[] { "recibo.txt" }, adjuntos(unico()));
	}

	@Test
	void redencionLlevaCuponYCopiaOculta() throws Exception {
		// The two-argument form adds blind copies, so each mailbox is counted separately: blind
		// copies never appear in the headers.
		mailer.enviarCorreoGanadorSorteo(ganador(1001, false, "RECOGER_PUNTO_VENTA"), "mariana.lopez@correo.example");

		assertEquals(1, recibidosPor("mariana.lopez@correo.example"));
		assertEquals(1, recibidosPor("promociones@tarjeta.example"));
		assertEquals(1, recibidosPor("auditoria@tarjeta.example"));
		MimeMessage mensaje = recibidos()[0];
		assertEquals("Ganador del sorteo Gran Final de Temporada (Redención)", mensaje.getSubject());
		assertArrayEquals(new String[] { "cupon_1001.pdf" }, adjuntos(mensaje));
		// For a redemption picked up at a point of sale, the coupon PDF still names the winner and
		// carries its code.
		String texto = textoPdf("salida/pah/cupon_1001.pdf");
		assertTrue(texto.contains("Ganador: Mariana López Ortega"), texto);
		assertTrue(texto.contains("SRT1001000017"), texto);
	}

	@Test
	void activacionEnCasaLlevaCuponYSinCopiaOcultaSiNoSePide() throws Exception {
		// Passing false as the third argument leaves out the blind copies, so the promotions
		// mailbox stays at zero.
		mailer.enviarCorreoGanadorSorteo(ganador(1001, true, "IMPRIMIR_CASA"), "mariana.lopez@correo.example", false);

		MimeMessage mensaje = unico();
		assertEquals("Ganador del sorteo Gran Final de Temporada (Activación)", mensaje.getSubject());
		assertArrayEquals(new String[] { "cupon_1001.pdf" }, adjuntos(mensaje));
		assertTrue(textoPdf("salida/pah/cupon_1001.pdf").contains("ACT1001X7"));
		assertEquals(0, recibidosPor("promociones@tarjeta.example"));
	}

	@Test
	void activacionPorOtraEntregaNoLlevaCupon() throws Exception {
		// An activation whose delivery type is not IMPRIMIR_CASA gets no coupon, so the mail holds
		// only its body.
		mailer.enviarCorreoGanadorSorteo(ganador(1001, true, "RECOGER_PUNTO_VENTA"), "mariana.lopez@correo.example", false);

		assertArrayEquals(new String[0], adjuntos(unico()));
	}

	@Test
	void sinTransaccionNoSeEnviaNada() throws Exception {
		// Transaction id 0 counts as no transaction: nothing is sent and no exception reaches the
		// test.
		mailer.enviarCorreoGanadorSorteo(ganador(0, true, "IMPRIMIR_CASA"), "mariana.lopez@correo.example");

		assertEquals(0, recibidos().length);
	}

	@Test
	void promoredActivacionConCupon() throws Exception {
		// With null as the second winner, the activation path is taken, the coupon is attached and
		// the event comes from the first winner's transaction.
		mailer.enviarCorreoPromored(ganador(1001, true, "IMPRIMIR_CASA"), null, "mariana.lopez@correo.example");

		assertEquals(1, recibidosPor("mariana.lopez@correo.example"));
		MimeMessage mensaje = recibidos()[0];
		assertEquals("Ganador del sorteo Gran Final de Temporada (Activación)", mensaje.getSubject());
		assertArrayEquals(new String[] { "cupon_1001.pdf" }, adjuntos(mensaje));
		assertTrue(cuerpo(mensaje).contains("Evento: Gala de Año Nuevo"));
	}

	@Test
	void promoredRedencionConLosDatosDeLaRedencion() throws Exception {
		// When a second winner is given, its transaction supplies the event, the payment date and
		// the amount in the body, and no coupon is attached even though the type is IMPRIMIR_CASA.
		mailer.enviarCorreoPromored(ganador(1001, false, "IMPRIMIR_CASA"), ganador(1002, false, ""), "mariana.lopez@correo.example");

		MimeMessage mensaje = recibidos()[0];
		assertEquals("Ganador del sorteo Gran Final de Temporada (Redención)", mensaje.getSubject());
		assertArrayEquals(new String[0], adjuntos(mensaje));
		String cuerpo = cuerpo(mensaje);
		assertTrue(cuerpo.contains("Evento: Rock en el Parque<br>Fecha de pago: 05/11/2026<br>Monto: $4,142.00"), cuerpo);
	}

	@Test
	void plantillaPorSuClaveSinAdjuntoConUnoYConVarios() throws Exception {
		Map<String, Object> datos = new HashMap<String, Object>();
		datos.put("nombreCliente", "Lía Soto");
		datos.put("codigo", "GEN-1");
		datos.put("correo", "lia.soto@correo.example");
		Path carpeta = Files.createTempDirectory("adjuntos");
		String uno = Files.writeString(carpeta.resolve("uno.txt"), "1").toString();
		String dos = Files.writeString(carpeta.resolve("dos.txt"), "2").toString();

		// The four sends differ only in their attachments; crearCorreo with an empty attachment
		// path builds a message that enviarCorreo sends with the subject it was given.
		assertTrue(mailer.enviarCorreo("sistema@taquilla.example", "lia.soto@correo.example", "Sin adjunto", "compraMembresiaTpl", datos));
		assertTrue(mailer.enviarCorreo("sistema@taquilla.example", "lia.soto@correo.example", "Con uno", "compraMembresiaTpl", datos, uno));
		assertTrue(mailer.enviarCorreo("sistema@taquilla.example", "lia.soto@correo.example", "Con dos", "compraMembresiaTpl", datos,
				Arrays.asList(uno, dos)));
		assertTrue(mailer.enviarCorreo(mailer.crearCorreo("sistema@taquilla.example", "lia.soto@correo.example", "Creado", "compraMembresiaTpl", datos, "")));

		MimeMessage[] mensajes = recibidos();
		assertEquals(4, mensajes.length);
		// The template's placeholders are filled from the map by key, here nombreCliente and
		// codigo.
		assertTrue(cuerpo(mensajes[0]).contains("Hola Lía Soto, tu membresía quedó registrada con el código <b>GEN-1</b>"));
		assertArrayEquals(new String[0], adjuntos(mensajes[0]));
		assertArrayEquals(new String[] { "uno.txt" }, adjuntos(mensajes[1]));
		// The attachments keep the order of the list passed in.
		assertArrayEquals(new String[] { "uno.txt", "dos.txt" }, adjuntos(mensajes[2]));
		assertEquals("Creado", mensajes[3].getSubject());
	}

	@Test
	void destinatarioMalEscritoNoSeEnvia() throws Exception {
		// An address without @ fails before anything is sent: false comes back and the server
		// receives nothing.
		assertFalse(mailer.enviarCorreo("sistema@taquilla.example", "lia.soto correo.example", "Sin enviar", "compraMembresiaTpl",
				new HashMap<String, Object>()));
		assertEquals(0, recibidos().length);
	}
}
