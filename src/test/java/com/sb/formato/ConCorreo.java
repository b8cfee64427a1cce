/*
 * Starts one GreenMail SMTP server per test class and stops it afterwards, and purges every
 * mailbox before each test, so each test sees only its own mail. Subclasses send through the code
 * under test. They then read back the messages, bodies, attachment names and recipients, or
 * extract the text of the PDFs written to disk.
 */
package com.sb.formato;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.util.Arrays;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test base: GreenMail receives on 127.0.0.1:25 (Emailer sets only mail.host), emptied before each
 * test; helpers read the mails and the PDFs back.
 */
public abstract class ConCorreo {

	protected static GreenMail servidor;

	@BeforeAll
	static void iniciarServidor() {
		// Every subclass binds this same port, so test classes must not run at the same time.
		servidor = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		servidor.start();
	}

	@AfterAll
	static void detenerServidor() {
		servidor.stop();
	}

	@BeforeEach
	protected void vaciarBuzones() throws Exception {
		// Protected so a test can also call it between two sends to reset the mailboxes, as
		// MailerTest does.
		servidor.purgeEmailFromAllMailboxes();
	}

	protected static MimeMessage[] recibidos() {
		return servidor.getReceivedMessages();
	}

	/** The only mail received, after checking that exactly one arrived. */
	protected static MimeMessage unico() {
		MimeMessage[] mensajes = recibidos();
		if (mensajes.length != 1) {
			throw new AssertionError("se esperaba un correo y llegaron " + mensajes.length);
		}
		return mensajes[0];
	}

	/** The body: the text of a single-part mail, or the first part of a multipart one. */
	protected static String cuerpo(MimeMessage mensaje) throws Exception {
		Object contenido = mensaje.getContent();
		// The first part of a multipart mail is taken as the text; if that part is not a String,
		// the cast throws ClassCastException.
		return (String) (contenido instanceof String ? contenido : ((MimeMultipart) contenido).getBodyPart(0).getContent());
	}

	protected static String[] adjuntos(MimeMessage mensaje) throws Exception {
		MimeMultipart partes = (MimeMultipart) mensaje.getContent();
		// Parts after the first count as attachments, so a multipart mail holding only its body
		// yields an empty array; a single-part mail makes the cast above throw.
		String[] nombres = new String[partes.getCount() - 1];
		for (int i = 1; i < partes.getCount(); i++) {
			nombres[i - 1] = partes.getBodyPart(i).getFileName();
		}
		return nombres;
	}

	/** How many mails reached the mailbox of that address, blind copies included. */
	protected static int recibidosPor(String correo) throws Exception {
		GreenMailUser usuario = servidor.getManagers().getUserManager().getUserByEmail(correo);
		// GreenMail creates a user only when mail arrives for it, so an unknown address counts as
		// zero. The count includes blind-copy deliveries, which no header shows.
		return usuario == null ? 0 : servidor.getManagers().getImapHostManager().getInbox(usuario).getMessageCount();
	}

	protected static String destinatarios(MimeMessage mensaje, Message.RecipientType tipo) throws Exception {
		// Returns an empty string when the header is absent, otherwise the addresses in brackets,
		// separated by commas.
		return mensaje.getRecipients(tipo) == null ? "" : Arrays.toString(mensaje.getRecipients(tipo));
	}

	/** The text of each page of the PDF. */
	public static String[] paginas(String ruta) throws Exception {
		PdfReader lector = new PdfReader(ruta);
		PdfTextExtractor extractor = new PdfTextExtractor(lector);
		String[] paginas = new String[lector.getNumberOfPages()];
		for (int i = 0; i < paginas.length; i++) {
			// PdfReader numbers pages from 1, so array slot i holds page i + 1.
			paginas[i] = extractor.getTextFromPage(i + 1);
		}
		lector.close();
		return paginas;
	}

	/** The text of every page of the PDF, pages joined by a line break. */
	protected static String textoPdf(String ruta) throws Exception {
		return String.join("\n", paginas(ruta));
	}
}
