package com.sb.formato.utils;

import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;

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
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.log4j.Logger;

/**
 * Each message is built on instance state. getSession replaces mp and mailServerConfig, and
 * setHtmlBody and attachFile add parts to whatever mp the last getSession left, so two messages
 * built at once on one instance would share parts.
 */
public final class Emailer {

	public static Logger logger = Logger.getLogger(Emailer.class);
	/**
	 * Stays "localhost" when the constructor cannot read mailer_server.
	 */
	public String servidor = "localhost";
	public static final String CHARSET_UTF8="utf-8";
        private static int CONTENT_TEXT = 1;
        private static int CONTENT_HTML = 2;


	Properties mailServerConfig = new Properties();
	Multipart mp;

	public Emailer() {
    	
		try {
			// Any failure reading mailer_server is swallowed, and the default host above is kept.
			servidor = BaseDAO.common.getString("mailer_server");
		} catch (Exception e) {
		}
	}

	/**
	 * Enviar un Email Simple (Solo Texto)
	 * 
	 * @param aFromEmailAddr (Remitente)
	 * @param aToEmailAddr (Destinatario)
	 * @param aSubject (Titulo mail)
	 * @param aBody (Cuerpo del correo)
	 * @return ejecutoConExito
	 */
        @AnotacionMetodoAuditoria(Value="public boolean sendEmail(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody)")
        public boolean sendEmail(String aFromEmailAddr, String aToEmailAddr,
			String aSubject, String aBody) {
		// Returns false when an address or the send fails; the error is only logged. Exceptions
		// other than ExceptionCmm and MessagingException, such as a NullPointerException on a null
		// recipient, still propagate.
		boolean ejecutoConExito = false;
		final MimeMessage message = new MimeMessage(getSession());

		try {
			
			message.setFrom(new InternetAddress(aFromEmailAddr));
			// A comma-separated list gives several TO addresses; see addRecipients.
			addRecipientsTo(message, aToEmailAddr);
			message.setSubject(aSubject,CHARSET_UTF8);
			message.setText(aBody,CHARSET_UTF8);
			Transport.send(message);
			logger.info(message.getHeader("Subject")[0]);
			logger.info("[sendEmail] Correo enviado de " + aFromEmailAddr + " a " + aToEmailAddr + " con titulo ==> " + aSubject);
                        ejecutoConExito=true;
		} catch (ExceptionCmm ex) {
			 ejecutoConExito=false;
                         logger.error("[sendEmail] Error al enviar correo ==>", ex);
		} catch (MessagingException ex) {
			logger.error("[sendEmail] Error en sendEmail ==>", ex);
		}
         return ejecutoConExito;
	}

	
	

    /**
     * Enviar un Email con formato HTML + adjuntos (codificado en UTF-8)
     * @param aFromEmailAddr
     * @param aToEmailAddr
     * @param aSubject
     * @param aBody (HTML)
     * @param fileToAttach (ruta del archivo a adjuntar, vacio si no hay)
     * @return true si el correo se envio
     */
    public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody, String fileToAttach) {
        // Delegates with UTF-8 as the subject charset.
        return sendEmail_HTML(aFromEmailAddr, aToEmailAddr, aSubject, aBody,fileToAttach, CHARSET_UTF8);
    }
    
	/**
	 * Enviar correo con formato HTML, con el titulo codificado en charsetSbj
	 * 
	 * @param aFromEmailAddr (Remitente)
	 * @param aToEmailAddr (Destinatario)
	 * @param aSubject (Titulo mail)
	 * @param aBody (HTML)
	 * @param fileToAttach (ruta del archivo a adjuntar, vacio si no hay)
	 * @param charsetSbj (codificacion del titulo)
	 * @return true si el correo se envio
	 */
	@AnotacionMetodoAuditoria (Value="public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody, String fileToAttach, String charsetSbj)")
	public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr,
			String aSubject, String aBody, String fileToAttach, String charsetSbj) {
		boolean ejecutoConExito = false;
		// Creating the message calls getSession, which resets mp. The body and the attachment must
		// be added after this line.
		final MimeMessage message = new MimeMessage(getSession());

		try {
            message.setHeader("Content-Type","text/html; charset=UTF-8");
			message.setFrom(new InternetAddress(aFromEmailAddr));
			addRecipientsTo(message, aToEmailAddr);
			message.setSubject(aSubject,charsetSbj);
			logger.debug("[sendmail_HTML]Subject codificado(" + charsetSbj + "):"+ message.getSubject());
			// An empty body throws ExceptionCmm, so the method returns false without sending.
			setHtmlBody(aBody);
            // An empty path means no attachment. A null path throws NullPointerException, which is
            // not caught here.
            if(!fileToAttach.isEmpty())
			    attachFile(fileToAttach);
			// The multipart holds the HTML part first, then the attachment if there is one.
			message.setContent(mp);
			Transport.send(message);
			logger.info("[sendEmail_HTML] Correo enviado de " + aFromEmailAddr + " a " + aToEmailAddr + " con titulo ==> " + aSubject);
                        ejecutoConExito = true;
		} catch (ExceptionCmm ex) {
                        ejecutoConExito = false;
                        logger.error("[sendEmail_HTML] Error al enviar correo ==>", ex);
		} catch (MessagingException ex) {
                        logger.error("[sendEmail_HTML] ", ex);
		}
        return ejecutoConExito;
	}

	 /**
     * Enviar tipoCorreo de formato HTML (codificado en UTF-8)
     *
     * @param aFromEmailAddr (Remitente)
     * @param aToEmailAddr   (Destinatario)
     * @param aSubject       (Titulo mail)
     * @param aBody          (HTML)
     */
    @AnotacionMetodoAuditoria(Value = "public boolean sendEmail_HTML(String aFromEmailAddr, String aToEmailAddr, String aSubject, String aBody)")
    public boolean sendEmail_HTML(final String aFromEmailAddr, final String aToEmailAddr, final String aSubject, final String aBody) {
        // Same as the six-argument version, but with no attachment and the subject fixed to UTF-8.
        boolean ejecutoConExito = false;
        final MimeMessage message = new MimeMessage(getSession());
        try {
            message.setHeader("Content-Type", "text/html; charset=UTF-8");
            message.setFrom(new InternetAddress(aFromEmailAddr));
            addRecipientsTo(message, aToEmailAddr);
            message.setSubject(aSubject, CHARSET_UTF8);
            logger.info("[sendEmail_HTML]Subject codificado(" + CHARSET_UTF8 + ")fijo:" + message.getSubject());
            setHtmlBody(aBody);
            message.setContent(mp);
            Transport.send(message);
            logger.info("[sendEmail_HTML]Correo enviado de " + aFromEmailAddr + " a " + aToEmailAddr + " con titulo ==> " + aSubject);
            ejecutoConExito = true;
        } catch (ExceptionCmm ex) {
            ejecutoConExito = false;
            logger.error("[sendEmail_HTML] Error al enviar correo ==>", ex);
        } catch (MessagingException ex) {
            logger.error("[sendEmail_HTML]", ex);
        }
        return ejecutoConExito;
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
        // A null attachment list is treated as none by attachFiles.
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
            message.setHeader("Content-Type", "text/html; charset=UTF-8");
            message.setFrom(new InternetAddress(fromEmailAddr));
            addRecipientsTo(message, toEmailAddr);
            message.setSubject(subject, CHARSET_UTF8);
            logger.info("[sendEmail_HTML]Subject codificado(" + CHARSET_UTF8 + ")fijo:" + message.getSubject());
            if( formato == CONTENT_HTML )
                setHtmlBody(body);
            else {
                // The text goes in a part of its own, because mp becomes the whole content below.
                MimeBodyPart parteTexto = new MimeBodyPart();
                parteTexto.setText(body, CHARSET_UTF8);
                mp.addBodyPart(parteTexto);
            }
            // A null or empty list adds nothing.
            attachFiles(attachments);
            message.setContent(mp);
            // Returned unsent; the caller is responsible for sending it.
            return message;
        } catch (MessagingException ex) {
            logger.error("[sendEmail_HTML]", ex);
            // Only MessagingException is wrapped here. ExceptionCmm from the helpers passes
            // through unchanged.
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
		return Session.getInstance(mailServerConfig, null);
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
				// The full body is logged only at debug level.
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
			// The file is opened only when the message is written, so a missing file surfaces at
			// send time, not here.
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
        		// recipients off the message. Recipients are appended, so repeated calls
        		// accumulate.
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
