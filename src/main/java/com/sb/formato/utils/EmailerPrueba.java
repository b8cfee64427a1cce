package com.sb.formato.utils;

import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.log4j.Logger;

/**
 * Has the same methods as Emailer, but the send methods never contact a server and always report
 * success. createMessage and the helpers still build real messages. The host is fixed at
 * "localhost" and mailer_server is never read.
 */
public final class EmailerPrueba {

	public static Logger logger = Logger.getLogger(EmailerPrueba.class);
	public static final String servidor = "localhost";
	public static final String CHARSET_UTF8="utf-8";
        private static int CONTENT_TEXT = 1;
        private static int CONTENT_HTML = 2;


	Properties mailServerConfig = new Properties();
	Multipart mp;

	/**
	 * Simula el envio de un Email Simple (Solo Texto); no envia nada
	 * 
	 * @param aFromEmailAddr (Remitente)
	 * @param aToEmailAddr (Destinatario)
	 * @param aSubject (Titulo mail)
	 * @param aBody (Cuerpo del correo)
	 * @return siempre true
	 */
        @AnotacionMetodoAuditoria(Value="public boolean sendEmail(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody)")
        public boolean sendEmail(String aFromEmailAddr, String aToEmailAddr,
			String aSubject, String aBody) {
         // Returns true even for null or malformed arguments, since none of them is read.
         return true;
	}

	
	

    /**
     * Simula el envio de un Email con formato HTML + adjuntos; no envia nada
     * @param aFromEmailAddr
     * @param aToEmailAddr
     * @param aSubject
     * @param aBody (HTML)
     * @param fileToAttach
     * @return siempre true
     */
    public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody, String fileToAttach) {
        // Delegates to the stub below, so it also returns true and never reads the attachment
        // path.
        return sendEmail_HTML(aFromEmailAddr, aToEmailAddr, aSubject, aBody,fileToAttach, CHARSET_UTF8);
    }
    
	/**
	 * Simula el envio de un correo con formato HTML; no envia nada
	 * 
	 * @param aFromEmailAddr (Remitente)
	 * @param aToEmailAddr (Destinatario)
	 * @param aSubject (Titulo mail)
	 * @param aBody (HTML)
	 * @param fileToAttach
	 * @param charsetSbj
	 * @return siempre true
	 */
	@AnotacionMetodoAuditoria (Value="public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody, String fileToAttach, String charsetSbj)")
	public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr,
			String aSubject, String aBody, String fileToAttach, String charsetSbj) {
        // Always true; no message is built.
        return true;
	}

	 /**
     * Simula el envio de un correo de formato HTML; no envia nada
     *
     * @param aFromEmailAddr (Remitente)
     * @param aToEmailAddr   (Destinatario)
     * @param aSubject       (Titulo mail)
     * @param aBody          (HTML)
     */
    @AnotacionMetodoAuditoria(Value = "public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody)")
    public boolean sendEmail_HTML(final String aFromEmailAddr, final String aToEmailAddr, final String aSubject, final String aBody) {
        // Always true; no message is built.
        return true;
    }
    
    /**
     * Crear mensaje con los adjuntos indicados
     * @param fromEmailAddr
     * @param toEmailAddr
     * @param subject de tipo texto
     * @param body
     * @param attachments
     *
     * @return el mensaje preparado con los adjuntos indicados.
     *
     * @throws ExceptionCmm
     */
    public MimeMessage createMessage(final String fromEmailAddr, final String toEmailAddr, final String subject, final String body, List<String> attachments) throws ExceptionCmm {
        return createMessage(fromEmailAddr, toEmailAddr, subject, body, attachments, CONTENT_TEXT);
    }
    
    public MimeMessage createMessage(final String fromEmailAddr, final String toEmailAddr, final String subject, final String body) throws ExceptionCmm {
        return createMessage(fromEmailAddr, toEmailAddr, subject, body,null, CONTENT_TEXT);
    }
    
    public MimeMessage createHtmlMessage(final String fromEmailAddr, final String toEmailAddr, final String subject, final String body, List<String> attachments ) throws ExceptionCmm {
        return createMessage(fromEmailAddr, toEmailAddr, subject, body, attachments, CONTENT_HTML );
    }
    
    public MimeMessage createHtmlMessage(final String fromEmailAddr, final String toEmailAddr, final String subject, final String body ) throws ExceptionCmm {
        return createMessage(fromEmailAddr, toEmailAddr, subject, body, null, CONTENT_HTML );
    }
    
    /**
     * Crear mensaje con los adjuntos indicados
     * @param fromEmailAddr
     * @param toEmailAddr
     * @param subject de tipo texto
     * @param body
     * @param attachments
     * @param formato tipo de contenido del cuerpo
     * @return el mensaje preparado con los adjuntos indicados.
     *
     * @throws ExceptionCmm
     */
    public MimeMessage createMessage(final String fromEmailAddr, final String toEmailAddr, final String subject, final String body, List<String> attachments, int formato) throws ExceptionCmm {
        // Getting the session starts an empty mp for this message.
        final MimeMessage message = new MimeMessage(getSession());
        try {
            // Unlike Emailer, no Content-Type header is set here before the body.
            message.setFrom(new InternetAddress(fromEmailAddr));
            addRecipientsTo(message, toEmailAddr);
            message.setSubject(subject, CHARSET_UTF8);
            logger.info("[sendEmail_HTML]Subject codificado(" + CHARSET_UTF8 + ")fijo:" + message.getSubject());
            // The text branch calls setText without a charset, unlike Emailer, which passes UTF-8.
            if( formato == CONTENT_HTML )
                setHtmlBody(body);
            else {
                // The text goes in a part of its own, because mp becomes the whole content below.
                MimeBodyPart parteTexto = new MimeBodyPart();
                parteTexto.setText(body);
                mp.addBodyPart(parteTexto);
            }
            // A null or empty list adds nothing.
            attachFiles(attachments);
            message.setContent(mp);
            // Returned unsent; nothing in this class sends it.
            return message;
        } catch (MessagingException ex) {
            logger.error("[sendEmail_HTML]", ex);
            throw new ExceptionCmm("No se pudo completar la generación del mensaje.", ex);
        }
    }
	/**
	 * Setea la configuracion para el mail server y el campo multipart
	 * 
	 * @return session
	 */
	public Session getSession() {
		return getSession(null);
	}

	/**
	 * Setea la configuracion para el mail server (propiedades por default) y el campo multipart
	 * 
	 * @return session
	 */
	public Session getSession(Properties config) {
		// A supplied config is used as is and modified in place: mail.host is written into the
		// caller's object.
		if (config == null)
			mailServerConfig = new Properties();
		else
			mailServerConfig = config;
		mailServerConfig.setProperty("mail.host", servidor);
		// Resets the parts. Anything added to the previous mp is not carried into messages built
		// after this call.
		mp = new MimeMultipart();
		return Session.getDefaultInstance(mailServerConfig, null);
	}

	/**
	 * Crea un contenido Html y la agregar al mail 
	 * 
	 * @param htmlBody
	 * @throws ExceptionCmm
	 */
	public void setHtmlBody(String htmlBody) throws ExceptionCmm {
		// An empty body is rejected with ExceptionCmm. A null body throws NullPointerException.
		if (!htmlBody.isEmpty()) {

			MimeBodyPart mbp1 = new MimeBodyPart();
                        try {
		    	mbp1.setDataHandler(new DataHandler(new ByteArrayDataSource(htmlBody, "text/html")));
		    	logger.info("[ContentType mbp1]"+ mbp1.getContentType());
		    	mp.addBodyPart(mbp1);
			} catch (IOException ex) {
				logger.debug("htmlBody:" + htmlBody);
				logger.error("[setHtmlBody]", ex);
				throw new ExceptionCmm("No se pudo agregar el cuerpo del correo.", ex);
			} catch (MessagingException ex) {
				logger.debug("htmlBody:" + htmlBody);
				logger.error("[setHtmlBody]No se pudo agregar el cuerpo del correo.",ex);
				throw new ExceptionCmm("No se pudo agregar el cuerpo del correo.", ex);
			}
		} else {
			throw new ExceptionCmm("El contenido para el cuerpo del correo esta vació.");
		}
	}

	/**
	 * Agregar adjuntos al mail
	 * 
	 * @param filePath (ruta del archivo)
         * @throws com.sb.core.cmm.ExceptionCmm
	 */
	public void attachFile(String filePath) throws ExceptionCmm {
		// An empty path is skipped silently. A null path throws NullPointerException.
		if (!filePath.isEmpty()) {
			MimeBodyPart mbp2 = new MimeBodyPart();
                        try {
			FileDataSource fds = new FileDataSource(filePath);
			mbp2.setDataHandler(new DataHandler(fds));
			// The attachment name drops the directory, e.g. "/tmp/boletos.pdf" becomes
			// "boletos.pdf".
			mbp2.setFileName(fds.getName());
			mp.addBodyPart(mbp2);
			logger.info("[ContentType mbp2]"+ mbp2.getContentType());
			}catch(MessagingException ex){
				logger.error("[attachFile]No se pudo adjuntar el archivo["+filePath+"]:",ex);
				throw new ExceptionCmm("No se pudo adjuntar el archivo["+filePath+"]:", ex);
				
			}
		}
	}
	
    /**
     * Agrega correos al campo TO (Para)
     * 
     * @param message
     * @param emails
     * @return la instancia del mensaje con el campo TO.
     *
     * @throws ExceptionCmm
     * 
     */
	public MimeMessage addRecipientsTo(MimeMessage message,String emails) throws ExceptionCmm {
    	return addRecipients(message, emails, Message.RecipientType.TO);
    }
    
    /**
     * Agrega correos al campo CC (con copia)
     * @param message
     * @param emails
     * @return la instancia del mensaje con el campo CC
     * @throws com.sb.core.cmm.ExceptionCmm
     */
    public MimeMessage addRecipientsCC(MimeMessage message,String emails) throws ExceptionCmm {
    	return addRecipients(message, emails, Message.RecipientType.CC);
    }
    
    /**
    * Agrega correos al campo de BCC (con copia oculta)
    * 
    * @param message
    * @param emails
    * @return la instancia del mensaje con el campo BCC.
    *
    * @throws ExceptionCmm 
    */
    public MimeMessage addRecipientsBCC(MimeMessage message,String emails) throws ExceptionCmm {
    	return addRecipients(message, emails, Message.RecipientType.BCC);
    }

    /**
     * Agrega restinatarios al mail
     *
     * @param message
     * @param toEmails destinatarios organizados separados por comas (,)
     * @param recipientType
     * @return la instancia del mensaje con los campos incluidos.
     * @throws ExceptionCmm
     */
    public static MimeMessage addRecipients(MimeMessage message, String toEmails, Message.RecipientType recipientType) throws ExceptionCmm {
    	
    	boolean multipleCorreo = toEmails.contains(",");
        try {

        	if (multipleCorreo) {
        		String[] direccionesString = toEmails.split(",");
        		Address[] dir = new Address[direccionesString.length];
        		for (int i = 0; i < direccionesString.length; i++) {
					dir[i] = new InternetAddress(direccionesString[i]);
				}
        		// Every entry is parsed before any is added, so one bad entry leaves this call's
        		// recipients off the message. Recipients are appended, not replaced.
        		message.addRecipients(recipientType, dir);
    		}else {
    			message.addRecipient(recipientType, new InternetAddress(toEmails));
    		}

            return message;
        } catch (MessagingException ex) {
                logger.error("[addRecipients]No se pueden agregar los destinatarios." + toEmails + "]", ex);
                throw new ExceptionCmm("No se pueden agregar los destinatarios." + toEmails + "]", ex);
        }
    }
    
    /**
     * Adjunta un conjunto de archivos al mensaje
     * 
     * @param filesPaths
     * @throws ExceptionCmm
     */
    public void attachFiles(List<String> filesPaths) throws ExceptionCmm {
        // Paths are attached in list order. A failure stops at that path, and parts already added
        // stay in mp.
        if(filesPaths!=null && !filesPaths.isEmpty()) {
            for(String filePath: filesPaths) {
                attachFile(filePath);
            }
            
        }
    }

}
