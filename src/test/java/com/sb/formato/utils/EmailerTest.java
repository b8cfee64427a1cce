/*
 * Sends mail through Emailer and reads back what ConCorreo captured. The cases are an HTML mail
 * with an attachment, an empty body that sends nothing, plain text to a comma-separated list,
 * messages built by createMessage or createHtmlMessage and then sent with Transport.send, CC and
 * BCC lists, and EmailerPrueba, which builds the same messages without delivering anything.
 */
package com.sb.formato.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.mail.Message;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;

class EmailerTest extends ConCorreo {

	@Test
	void correoHtmlLlegaConAsuntoCuerpoYAdjunto() throws Exception {
		// The attachment is a temp file, and only its file name, boletos.txt, is checked on
		// arrival.
		Path archivo = Files.writeString(Files.createTempDirectory("emailer").resolve("boletos.txt"), "contenido");
		assertTrue(new Emailer().sendEmail_HTML("remitente@taquilla.example", "cliente@correo.example", "Tus boletos",
				"<p>Confirmación lista</p>", archivo.toString()));

		MimeMessage mensaje = unico();
		assertEquals("Tus boletos", mensaje.getSubject());
		assertEquals("<p>Confirmación lista</p>", cuerpo(mensaje));
		assertArrayEquals(new String[] { "boletos.txt" }, adjuntos(mensaje));
	}

	@Test
	void cuerpoVacioNoEnviaNada() {
		// An empty body gives false even with an empty attachment path, and nothing is delivered.
		assertFalse(new Emailer().sendEmail_HTML("remitente@taquilla.example", "cliente@correo.example", "Vacio", "", ""));
		assertEquals(0, recibidos().length);
	}

	@Test
	void textoPlanoALaListaDeDestinatarios() throws Exception {
		assertTrue(new Emailer().sendEmail("remitente@taquilla.example", "uno@correo.example,dos@correo.example", "Aviso", "Hola, es texto"));

		MimeMessage[] mensajes = recibidos();
		// One comma-separated string with two addresses gives two deliveries, and each lists both
		// addresses in TO.
		assertEquals(2, mensajes.length);
		assertTrue(mensajes[0].isMimeType("text/plain"));
		assertEquals("Hola, es texto", cuerpo(mensajes[0]));
		assertEquals("[uno@correo.example, dos@correo.example]", destinatarios(mensajes[0], Message.RecipientType.TO));
	}

	/**
	 * Assumes a multipart whose first part is the body. Messages from createMessage and
	 * createHtmlMessage have that shape, whereas sendEmail's message is text/plain at the top
	 * level.
	 */
	private static String tipoDelCuerpo(MimeMessage mensaje) throws Exception {
		return ((MimeMultipart) mensaje.getContent()).getBodyPart(0).getContentType();
	}

	@Test
	void createMessageEsTextoYCreateHtmlMessageEsHtml() throws Exception {
		Emailer emailer = new Emailer();
		// The create methods only build the message; Transport.send delivers it.
		Transport.send(emailer.createMessage("remitente@taquilla.example", "texto@correo.example", "Texto", "Solo texto"));
		Transport.send(emailer.createHtmlMessage("remitente@taquilla.example", "html@correo.example", "Html", "<b>Html</b>"));

		MimeMessage[] mensajes = recibidos();
		assertTrue(tipoDelCuerpo(mensajes[0]).startsWith("text/plain"), tipoDelCuerpo(mensajes[0]));
		assertEquals("Solo texto", cuerpo(mensajes[0]));
		assertTrue(tipoDelCuerpo(mensajes[1]).startsWith("text/html"), tipoDelCuerpo(mensajes[1]));
		assertEquals("<b>Html</b>", cuerpo(mensajes[1]));
	}

	@Test
	void copiaYCopiaOcultaLleganASusListas() throws Exception {
		Emailer emailer = new Emailer();
		MimeMessage mensaje = emailer.createHtmlMessage("remitente@taquilla.example", "para@correo.example", "Copias", "<p>Copias</p>",
				Arrays.asList());
		emailer.addRecipientsCC(mensaje, "cc1@correo.example,cc2@correo.example");
		emailer.addRecipientsBCC(mensaje, "oculta@auditoria.example");
		Transport.send(mensaje);

		// One TO, two CC and one BCC address give four deliveries. The BCC header is removed from
		// what arrives, so only recibidosPor shows that the hidden address received it.
		assertEquals(4, recibidos().length);
		assertEquals(1, recibidosPor("oculta@auditoria.example"));
		MimeMessage recibido = recibidos()[0];
		assertEquals("[cc1@correo.example, cc2@correo.example]", destinatarios(recibido, Message.RecipientType.CC));
		assertEquals("", destinatarios(recibido, Message.RecipientType.BCC));
	}

	@Test
	void emailerPruebaArmaLosMismosMensajesYNoEnviaNada() throws Exception {
		EmailerPrueba prueba = new EmailerPrueba();
		assertTrue(prueba.sendEmail("remitente@taquilla.example", "cliente@correo.example", "Aviso", "Hola"));
		assertTrue(prueba.sendEmail_HTML("remitente@taquilla.example", "cliente@correo.example", "Aviso", "<p>Hola</p>"));
		MimeMessage texto = prueba.createMessage("remitente@taquilla.example", "uno@correo.example,dos@correo.example", "Texto", "Solo texto");
		MimeMessage html = prueba.createHtmlMessage("remitente@taquilla.example", "cliente@correo.example", "Html", "<b>Html</b>");

		// JavaMail's saveChanges sets the headers, including the Content-Type read below, on
		// messages that are never sent.
		texto.saveChanges();
		html.saveChanges();
		assertEquals(2, texto.getRecipients(Message.RecipientType.TO).length);
		assertTrue(tipoDelCuerpo(texto).startsWith("text/plain"));
		assertTrue(tipoDelCuerpo(html).startsWith("text/html"));
		assertEquals(0, recibidos().length);
	}
}
