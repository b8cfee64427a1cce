package com.sb.formato.bss;

import com.sb.core.bss.BaseBss;
import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;
import com.sb.core.dao.utils.AuditoriaDAO;
import com.sb.formato.dao.MailerDAO;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.entidades.CuponSorteoEntidad;
import com.sb.formato.entidades.ListadoEntidad;
import com.sb.formato.entidades.mail.GanadorSorteoEntidad;
import com.sb.formato.utils.CONFIG;
import com.sb.formato.utils.Emailer;
import com.sb.formato.utils.PDFCreador;
import com.sb.formato.utils.Plantilla;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * Implementaci&oacute;n de Mailer como BSS para la extensi&oacute;n de Auditor&iacute;a.
 *
 */
public class MailerBss extends BaseBss {
    
    private static Logger        logger    = Logger.getLogger(MailerBss.class);
	private static volatile Configuration cfg = new Configuration();
	private MailerDAO mailerDAO = new MailerDAO();
	
	/**
	 * Constructor para MailerBss
	 * @throws Exception
	 */
	public MailerBss() throws Exception{
		auditDAO = new AuditoriaDAO();
        // Every new instance replaces the shared static configuration, so getCfg() and every
        // method here use the one built by the most recent constructor. It is built whole
        // before it replaces the old one, so a mail being rendered meanwhile never sees it half
        // set.
        Configuration nuevaCfg = new freemarker.template.Configuration();
        /*configuraci&oacute;n de la auditoria*/
        try {
			auditDAO.recargaAuditExcepPkg();
        } catch (Exception e) {
        	MailerBss.logger.error("[MailerBss] configurar auditoria en bss", e);
        }
        try {
	        // A missing or unreadable directory is only logged; the instance is still built and
	        // template lookups fail later.
	        nuevaCfg.setDirectoryForTemplateLoading(new File(BaseDAO.configPAH.getString("rutaCorreoTpl")));
        } catch (Exception ex) {
        	MailerBss.logger.error("[MailerBss]" , ex);
        }
        // This is set outside the try so the object wrapper is installed even when the directory
        // setup failed.
        nuevaCfg.setObjectWrapper(new DefaultObjectWrapper());
        cfg = nuevaCfg;
	}
	
	/**
	 * Get de configuraci&oacute;n de freeMarker
	 * @return Configuracion
	 */
	public static Configuration getCfg() {
		return cfg;
	}
	
	/**
	 * Envia el correo de comprobante de compra de membres&iacute;a
	 * @param correo
	 * @param nombre
	 * @param codigo
	 * @param password
	 * @return {@code true} El correo fue enviado exitosamente.
     * <br>{@code false} El correo no pudo ser enviado.
	 */
	public boolean compraMembresia(String correo,String nombre, String codigo, String password){
		// This public form marks the user as new so the password is rendered in the mail.
		return compraMembresia(correo, nombre, codigo, true, password);
	}
	
	/**
	 * Envia comprobante al usuario proporcionado.
	 * @param correo      = Correo destino.
	 * @param nombre      = nombre del usuario
	 * @param codigo      = codigo generado en el pago
	 * @return {@code true} El correo fue enviado exitosamente.
     * <br>{@code false} El correo no pudo ser enviado.
	 */
	public boolean compraMembresia(String correo,String nombre, String codigo){
		return compraMembresia(correo, nombre, codigo, false, "");
	}
	
	/**
	 * Envia el correo de comprobante de compra de membres&iacute;a
	 * @param correo
	 * @param nombre
	 * @param codigo
	 * @param nuevoUsuario
	 * @param password
	 * @return {@code true} El correo fue enviado exitosamente.
     * <br>{@code false} El correo no pudo ser enviado.
	 */
	@AnotacionMetodoAuditoria(Value ="private boolean compraMembresia(String correo, String nombre, String codigo, Boolean nuevoUsuario, String password)")
	private boolean compraMembresia(String correo,String nombre, String codigo, Boolean nuevoUsuario, String password){
		
		Emailer  emailSender = new Emailer();
		String cuerpoCorreo = "";
		freemarker.template.Template temp=null;
		Map templateVars = new HashMap();
		String subject = "Compra de Membresía - Taquilla.example";
		
        try {
            // The template name comes from the common properties under compraMembresiaTpl. A
            // lookup failure is logged and nothing is sent.
            temp=getCfg().getTemplate(BaseDAO.common.getString("compraMembresiaTpl"));
        } catch (IOException ex) {
        	MailerBss.logger.error("[compraMembresia]" , ex);
        	return false;
        }
		templateVars.put("nombreCliente", nombre);
		templateVars.put("codigo", codigo);
		templateVars.put("correo", correo);
		// The password reaches the template only for new users. The three-argument overload passes
		// false and "", so no password key is set.
		if(nuevoUsuario) {
			templateVars.put("password", password);
		}
		ByteArrayOutputStream bufferCorreo = new ByteArrayOutputStream();
        Writer out =new OutputStreamWriter(bufferCorreo);
        try {
            temp.process(templateVars, out);
            cuerpoCorreo=bufferCorreo.toString();
            out.flush();
            bufferCorreo.flush();
        } catch (TemplateException ex) {
        	MailerBss.logger.error("[compraMembresia]" , ex);
        } catch (IOException ex) {
        	MailerBss.logger.error("[compraMembresia]" , ex);
        }
		
		// Returns whatever the sender reports. Rendering errors above are only logged, so the send
		// still runs with the body built so far.
		return emailSender.sendEmail_HTML("sistemaVentasWeb@ventas.example", correo, subject, cuerpoCorreo);
	}
	
	/**
     * Crea el objeto MimeMessage con todo lo necesario para enviar correo.
     * Este metodo esta sobrecargado.
     *
     * @param remitente       Direccion de correo que envia.
     * @param destinatario    Direccion de correo a quien se envia.
     * @param asunto          Asunto del correo.
     * @param propPlantilla   Ruta de la platilla a utilizar.
     * @param datos           Mapa que contiene la llave y objeto que se asociara a la llave en la plantilla.
     * @param filePath        Ruta absoluta del archivo a adjuntar. "" si no es necesario.
     * @return                Mensaje creado.
     * @throws ExceptionCmm   Si no se pudo crear.
     */
    public MimeMessage crearCorreo(String remitente,
                                   String destinatario,
                                   String asunto,
                                   String propPlantilla,
                                   Map<String, Object> datos,
                                   String filePath) throws ExceptionCmm {
        List<String> attach = null;
        // filePath must not be null. "" means no attachment and becomes a null list for the list
        // overload.
        if (!filePath.isEmpty()) {
            attach = new ArrayList<String>();
            attach.add(filePath);
        }
        return crearCorreo(remitente, destinatario, asunto, propPlantilla, datos, attach);
    }
	
	/**
	 * Envia un correo con los datos proporcionados.
     * Esta sobrecargado.
     *
	 * @param remitente       Direccion de correo que envia.
	 * @param destinatario    Direccion de correo a quien se envia.
	 * @param asunto          Asunto del correo.
	 * @param propPlantilla   Ruta de la platilla a utilizar.
     * @param datos           Mapa que contiene la llave y objeto que se asociara a la llave en la plantilla.
     * @param filePath        Ruta absoluta del archivo a adjuntar. "" si no es necesario.
	 * @return                {@code true} El correo fue enviado exitosamente.
	 *                       <br>{@code false} El correo no pudo ser enviado.
	 */
	public boolean enviarCorreo(String remitente,
			                    String destinatario,
			                    String asunto,
			                    String propPlantilla,
			                    Map<String, Object> datos,
                                String filePath
                            )
	{
        List<String> attach = null;
        // Same rule as crearCorreo: "" gives a null attachment list, and null throws.
        if (!filePath.isEmpty()) {
            attach = new ArrayList<String>();
            attach.add(filePath);
        }
		return enviarCorreo(remitente, destinatario, asunto, propPlantilla, datos, attach);
	}
    
    /**
     * Envia un correo con los datos proporcionados, sin adjuntos.
     *
     * @param remitente       Direccion de correo que envia.
     * @param destinatario    Direccion de correo a quien se envia.
     * @param asunto          Asunto del correo.
     * @param propPlantilla   Ruta de la platilla a utilizar.
     * @param datos           Mapa que contiene la llave y objeto que se asociara a la llave en la plantilla.
     * @return                {@code true} El correo fue enviado exitosamente.
     *                       <br>{@code false} El correo no pudo ser enviado.
     */
    public boolean enviarCorreo(String remitente,
                                String destinatario,
                                String asunto,
                                String propPlantilla,
                                Map<String, Object> datos)
    {
        // No attachment; the "" is turned into a null list by the overload it calls.
        return enviarCorreo(remitente, destinatario, asunto, propPlantilla, datos, "");
    }
    
    /**
     * Crea el objeto MimeMessage con todo lo necesario para enviar correo.
     * Este metodo esta sobrecargado.
     *
     * @param remitente          Direccion de correo que envia.
     * @param destinatario       Direccion de correo a quien se envia.
     * @param asunto             Asunto del correo.
     * @param propPlantilla      Ruta de la platilla a utilizar.
     * @param datos              Mapa que contiene la llave y objeto que se asociara a la llave en la plantilla.
     * @param toAttachFilePaths  Conjunto de rutas absolutas de archivos a adjuntar.
     * @return                   Mensaje creado.
     * @throws ExceptionCmm      Si no se pudo crear.
     */
    @AnotacionMetodoAuditoria(Value = "public MimeMessage crearCorreo(String remitente, String destinatario, String asunto, String propPlantilla, Map<String, Object> datos, List<String> toAttachFilePaths)")
    public MimeMessage crearCorreo(String remitente,
                                   String destinatario,
                                   String asunto,
                                   String propPlantilla,
                                   Map<String, Object> datos,
                                   List<String> toAttachFilePaths) throws ExceptionCmm {
        Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        freemarker.template.Template temp = null;

        try {
            // propPlantilla is a key looked up in the common properties, not a template file name.
            temp = getCfg().getTemplate(BaseDAO.common.getString(propPlantilla));
        } catch (IOException ex) {
            MailerBss.logger.error("[enviarCorreo]", ex);
            throw new ExceptionCmm("No se pudo obtener la plantilla " + propPlantilla + ".", ex);
        }
        ByteArrayOutputStream bufferCorreo = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(bufferCorreo);
        try {
            temp.process(datos, out);
            cuerpoCorreo = bufferCorreo.toString();
            out.flush();
            bufferCorreo.flush();
        } catch (TemplateException ex) {
            MailerBss.logger.error("[enviarCorreo]", ex);
        } catch (IOException ex) {
            MailerBss.logger.error("[enviarCorreo]", ex);
        }
        try {
            return emailSender.createHtmlMessage(remitente, destinatario, asunto, cuerpoCorreo, toAttachFilePaths);
        } catch (ExceptionCmm ex) {
            MailerBss.logger.error("No se pudo enviar el correo.", ex);
            throw ex;
        }
    }
	
	/**
	 * Envia un correo con los datos proporcionados.
     * Esta sobrecargado.
     *
	 * @param remitente          Direccion de correo que envia.
	 * @param destinatario       Direccion de correo a quien se envia.
	 * @param asunto             Asunto del correo.
	 * @param propPlantilla      Ruta de la platilla a utilizar.
     * @param datos              Mapa que contiene la llave y objeto que se asociara a la llave en la plantilla.
     * @param toAttachFilePaths  Conjunto de rutas absolutas de archivos a adjuntar.
	 * @return                   {@code true} El correo fue enviado exitosamente.
	 *                          <br>{@code false} El correo no pudo ser enviado.
	 */
    @AnotacionMetodoAuditoria(Value = "private boolean enviarCorreo(String de, String para, String asunto, String propPlantilla, Map<String,Object> datos, List<String> toAttachFilePaths)")
	public boolean enviarCorreo(String remitente,
			                    String destinatario,
			                    String asunto,
			                    String propPlantilla,
			                    Map<String, Object> datos,
                                List<String> toAttachFilePaths
                            )
	{
		try {
            // Failures in both creation and transport end in false; nothing is rethrown.
            MimeMessage mensaje = crearCorreo(remitente, destinatario, asunto, propPlantilla, datos, toAttachFilePaths);
            Transport.send(mensaje);
            return true;
		} catch (ExceptionCmm ex) {
            MailerBss.logger.error("No se pudo enviar el correo.", ex);
		} catch (MessagingException ex) {
            MailerBss.logger.error("No se pudo enviar el correo.", ex);
		}
		return false;
	}
    
    /**
     * Envia un correo.
     *
     * @param mensaje Mensaje a enviar
     * @return {@code true} El correo fue enviado exitosamente.
     *         <br>{@code false} El correo no pudo ser enviado.
     */
    public boolean enviarCorreo(MimeMessage mensaje) {
        try {
            // Send failures are logged and reported as false, never thrown.
            Transport.send(mensaje);
            return true;
        } catch (MessagingException ex) {
            MailerBss.logger.error("No se pudo enviar el correo.", ex);
            return false;
        }
    }
    
    /**
     * Envia correo al ganador de un sorteo, ya sea for redenci&oacute;n o activaci&oacute;n
     * @param ganadorEntidad GanadorEntidad con informaci&oacute;n del ganador.
     * @param correo         Destinatario
     * @throws ExceptionCmm
     */
    public void enviarCorreoGanadorSorteo(GanadorSorteoEntidad ganadorEntidad, String correo) throws ExceptionCmm {
        // Defaults to sending blind copies.
        this.enviarCorreoGanadorSorteo(ganadorEntidad, correo, true);
    }
	
	/**
	 * Envia correo al ganador de un sorteo, ya sea for redenci&oacute;n o activaci&oacute;n
	 * @param ganadorEntidad GanadorEntidad con informaci&oacute;n del ganador.
     * @param correo         Destinatario
     * @param bcc            Enviar copia a las personas correspondientes
	 * @throws ExceptionCmm
	 */
	public void enviarCorreoGanadorSorteo(GanadorSorteoEntidad ganadorEntidad, String correo, boolean bcc) throws ExceptionCmm {
        try {
            String templateCupon = BaseDAO.configPAH.getString("rutaTemplatePah") + Plantilla.SORTEO_CUPON_CONFIG.getTemplateName();
            String outputCupon = "";
            String asunto = "Ganador del sorteo ";
            
            // The mail goes out only when the transaction id is positive and tipoEnvio is
            // non-empty. Otherwise nothing is sent and only an error is logged.
            if (ganadorEntidad.getTransaccionId() > 0
                && ganadorEntidad.getTipoEnvio() != null
                && !ganadorEntidad.getTipoEnvio().isEmpty())
            {
                // The {transaccionId} placeholder in the configured output name is replaced by the
                // id, so transaction 1234 writes its own coupon file.
                outputCupon = BaseDAO.configPAH.getString("rutaArchivoPah")
                        + Plantilla.SORTEO_CUPON_OUT_CONFIG.getTemplateName()
                        .replace("{transaccionId}", ganadorEntidad.getTransaccionId() + "");
                // The caller's entity is filled in from the coupon before it goes into the
                // template data. The template sees coupon values, and the caller's object is
                // changed.
                CuponSorteoEntidad cupon = mailerDAO.obtenerCupon(ganadorEntidad);
                ganadorEntidad.setMonto(cupon.getPrecio());
                ganadorEntidad.setNombreCliente(cupon.getNombre());
                ganadorEntidad.setFechaNacimiento(cupon.getFechaNacimiento());
                ganadorEntidad.setCiudadNacimiento(cupon.getCiudadNacimiento());
                ganadorEntidad.setClaveCurp(cupon.getClaveCurp());
                ganadorEntidad.setClaveRfc(cupon.getClaveRfc());
                ganadorEntidad.setGenero(cupon.getGenero());
                ganadorEntidad.setNombreSorteo(cupon.getNombreSorteo());
                ganadorEntidad.setPaginaTerminos(cupon.getUrlPoliticas());
                // The subject becomes "Ganador del sorteo " plus the draw name, followed by "
                // (Activación)" or " (Redención)".
                asunto += ganadorEntidad.getNombreSorteo();
                
                if(ganadorEntidad.getActivacion()){
                    asunto += " (Activación)";
                }
                else{
                    asunto += " (Redención)";
                }
                
                HashMap<String, Object> datos = new HashMap<String, Object>();
                datos.put(Plantilla.SORTEO_ENTIDAD.getValor(), ganadorEntidad);
                MimeMessage mensaje = null;
                
                // Si es activacion y el envio es a casa (IMPRIMIR_CASA), se env&iacute;a el PDF del cup&oacute;n.
                // Si es activacion con otro tipo de envio, el correo se env&iacute;a sin PDF.
                // Si no es activaci&oacute;n, el correo se enviar&aacute; con un PDF de cup&oacute;n al cliente.
                
                if((ganadorEntidad.getActivacion() && ganadorEntidad.getTipoEnvio().equals(PrintAtHomeDAO.TIPO_ENVIO_PAH)) || !ganadorEntidad.getActivacion()){
                    // The PDF is generated before crearCorreo because the attachment path is used
                    // when the message is built. This branch covers every redemption, and
                    // activations only when tipoEnvio is IMPRIMIR_CASA.
                    PDFCreador.generarPDF(templateCupon, outputCupon, cupon, false);
                    logger.debug("templateCupon: " + templateCupon);
                    logger.debug("outputCupon: " + outputCupon);
                    mensaje = crearCorreo("sistemaVentasWeb@ventas.example",
                            correo,
                            asunto,
                            Plantilla.SORTEO_CONFIG.getValor(),
                            datos,
                            outputCupon);
                }else {
                    mensaje = crearCorreo("sistemaVentasWeb@ventas.example",
                            correo,
                            asunto,
                            Plantilla.SORTEO_CONFIG.getValor(),
                            datos,
                            "");
                }

                // Blind copies go to the coupon's BCC list; the two-argument overload always asks
                // for them.
                if(bcc) {
                    mensaje = Emailer.addRecipients(mensaje, cupon.getMasterCardBcc(), Message.RecipientType.BCC);
                }
                
                if(! enviarCorreo(mensaje)) {
                    logger.error("La transacción " + ganadorEntidad.getTransaccionId() + " no pudo enviar el correo ganador a " + correo + ".");
                }
            } else {
                logger.error("No se pudo enviar el correo ganador de sorteo sin nombre o correo.");
            }
        } catch (ExceptionCmm e) {
            logger.error("Ocurrio una excepcion al enviarCorreoGanadorSorteo.", e);
            // ExceptionCmm is logged and rethrown. Any other exception, such as a failed PDF
            // generation, is only logged and the method returns normally.
            throw e;
        }catch (Exception e) {
            logger.error("No se pudo crear el mailer.", e);
        }
    }
	
	/**
	 * Envia el correo al ganador de un sorteo for redenci&oacute;n o activaci&oacute;n de la plataforma de Promored.
	 * @param ganadorPromored GanadorSorteoEntidad con informaci&oacute;n resultante de proceso de activaci&oacute;n
	 * @param ganadorRedencion GanadorSorteoEntidad con informaci&oacute;n resultante de proceso de redenci&oacute;n
	 * @param destinatario Direcci&oacute;n de correo del ganador
	 * @throws ExceptionCmm
	 */
	public void enviarCorreoPromored(GanadorSorteoEntidad ganadorPromored, GanadorSorteoEntidad ganadorRedencion, String destinatario) throws ExceptionCmm {		
		try {
            String templateCupon = BaseDAO.configPAH.getString("rutaTemplatePah") + Plantilla.SORTEO_CUPON_CONFIG.getTemplateName();

            if (ganadorPromored.getTransaccionId() > 0
                && ganadorPromored.getTipoEnvio() != null
                && !ganadorPromored.getTipoEnvio().isEmpty())
            {
                String outputCupon = BaseDAO.configPAH.getString("rutaArchivoPah")
                        + Plantilla.SORTEO_CUPON_OUT_CONFIG.getTemplateName()
                        .replace("{transaccionId}", ganadorPromored.getTransaccionId() + "");
                String asunto = "Ganador del sorteo ";
                
                // The coupon is looked up from the first entity in both branches, and its BCC list
                // is always added below.
                CuponSorteoEntidad cupon = mailerDAO.obtenerCupon(ganadorPromored);
                ganadorPromored.setMonto(cupon.getPrecio());
                ganadorPromored.setNombreCliente(cupon.getNombre());
                ganadorPromored.setFechaNacimiento(cupon.getFechaNacimiento());
                ganadorPromored.setCiudadNacimiento(cupon.getCiudadNacimiento());
                ganadorPromored.setClaveCurp(cupon.getClaveCurp());
                ganadorPromored.setClaveRfc(cupon.getClaveRfc());
                ganadorPromored.setGenero(cupon.getGenero());
                // Unlike the other winner mail, the coupon's address is also copied into the
                // entity; the message is still sent to destinatario.
                ganadorPromored.setCorreo(cupon.getCorreo());
                ganadorPromored.setNombreSorteo(cupon.getNombreSorteo());
                ganadorPromored.setPaginaTerminos(cupon.getUrlPoliticas());
                asunto += ganadorPromored.getNombreSorteo();
                
                if(ganadorPromored.getActivacion()){
                    asunto += " (Activación)";
                    ganadorPromored.setNombreEvento(cupon.getNombreEvento());
                    ganadorPromored.setFechaPagada(cupon.getFechaPagada());
                }
                else{
                    asunto += " (Redención)";
                    // Redemption data comes from the second entity's transaction, and its price
                    // replaces the monto set from the coupon above.
                    CuponSorteoEntidad cuponRedencion = mailerDAO.obtenerInformacionRedencion(ganadorRedencion.getTransaccionId());
                    ganadorPromored.setNombreEvento(cuponRedencion.getNombreEvento());
                    ganadorPromored.setFechaPagada(cuponRedencion.getFechaPagada());
                    ganadorPromored.setMonto(cuponRedencion.getPrecio());
                }
                
                HashMap<String, Object> datos = new HashMap<String, Object>();
                datos.put(Plantilla.SORTEO_ENTIDAD.getValor(), ganadorPromored);
                MimeMessage mensaje = null;
                
                // Si es activaci&oacute;n se adjunta el PDF del cup&oacute;n;
                // en redenci&oacute;n el correo se env&iacute;a sin adjunto.
                
                if(ganadorPromored.getActivacion()){
                	// Here only activation gets the coupon PDF, whereas enviarCorreoGanadorSorteo
                	// always attaches it on redemption.
                	PDFCreador.generarPDF(templateCupon, outputCupon, cupon, false);
                	logger.debug("templateCupon: " + templateCupon);
                    logger.debug("outputCupon: " + outputCupon);
                    mensaje = crearCorreo("sistemaVentasWeb@ventas.example",
                            destinatario,
                            asunto,
                            Plantilla.SORTEO_CONFIG.getValor(),
                            datos,
                            outputCupon);
                } else {
                    mensaje = crearCorreo("sistemaVentasWeb@ventas.example",
                            destinatario,
                            asunto,
                            Plantilla.SORTEO_CONFIG.getValor(),
                            datos,
                            "");
                }
                
                // Se agregan los correos con copia oculta.
                mensaje = Emailer.addRecipients(mensaje, cupon.getMasterCardBcc(), Message.RecipientType.BCC);
                
                if(! enviarCorreo(mensaje)) {
                	logger.error("La transacción " + ganadorPromored.getTransaccionId() + " no pudo enviar el correo ganador a " + destinatario + ".");
                }
            } else {
                logger.error("No se pudo enviar el correo ganador de sorteo sin nombre o correo.");
            }
		} catch (ExceptionCmm e) {
            logger.error("Ocurrio una excepcion al enviarCorreoGanadorSorteo.", e);
            // Same split as the other winner mail: ExceptionCmm propagates, and everything else is
            // logged and swallowed.
            throw e;
		}catch (Exception e) {
            logger.error("No se pudo crear el mailer.", e);
		}
	}

    /**
     * Envia el correo de listados.
     *
     * @param elementoId
     * @param accion
     * @param to Destinatario
     * @param attachmentFilePath
     * @return {@code true} El correo se envi&oacute; con &eacute;xito.
     * <br>{@code false} Ocurri&oacute; un error y no se pudo enviar el correo.
     * @throws ExceptionCmm
     * @throws Exception
     */
    @AnotacionMetodoAuditoria(Value = "public boolean enviaCorreoListados(Integer listadoId, String accion, String to, String attachmentFilePath)")
    public boolean enviaCorreoListados(Integer elementoId, String accion, String to, String attachmentFilePath) throws ExceptionCmm, Exception{
        
        // Formats the listing date as day, full Spanish month name and year, joined by hyphens.
        SimpleDateFormat formateadorFechas = new SimpleDateFormat("dd-MMMM-yyyy", new Locale("es", "MX"));
        Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        Template temp = null;
        Map templateVars = new HashMap();
        ListadoEntidad listado;
        PrintAtHomeDAO dao = new PrintAtHomeDAO();
        String templateXML = "";
        String rutaPDF = "";
        String template = "";
        
        // accion must not be null; only VENDIDOS loads by transaction, and every other value loads
        // by listing.
        if (accion.equals(ListadoEntidad.ACCION_VENDIDOS)) {
            // This is called before the listing is loaded, and its result becomes the barcode only
            // when the payment form is PAGO_EFECTIVO.
            String codigo = dao.revsaListadoPagado(elementoId, accion);
            listado = dao.obtenerBoletosListado(elementoId, CONFIG.ELEMENTO_TRANSACCION, accion);
            // For sales the recipient always comes from the listing's client, so the to argument
            // is ignored on this path.
            to = listado.getCorreoCliente();
            // Se genera el PDF para pago en efectivo
            if (listado.getClaveFormaPago().equals(PrintAtHomeDAO.FORMATO_PAH_EFECTIVO)) {
                listado.setCodigoBarras(codigo);
                // template is still empty at this point, so the default cash-payment template name
                // is always chosen; ".xml" is appended a few lines below.
                templateXML = BaseDAO.configPAH.getString("rutaTemplateOxxo") + ((template.equals(" ") || template.length() == 0)
                        ? Plantilla.FORMATO_COBRO_EFECTIVO.getTemplateName()  			 // Por default formato cobro
                        : template);      // Segun el evento
                // For listing id 57 the file is formatoCobroEfectivo_57.pdf under rutaArchivoOxxo.
                // It is written before the mail is built so it can be attached.
                rutaPDF = BaseDAO.configPAH.getString("rutaArchivoOxxo")
                        + "formatoCobroEfectivo_"
                        + listado.getListadoId() + ".pdf";
                templateXML =templateXML + ".xml";
                logger.info("templateXML: " + templateXML);
                logger.info("rutaPDF: " + rutaPDF);
                PDFCreador.generarPDF(templateXML, rutaPDF, listado);
            }
        } else {
            listado = dao.obtenerBoletosListado(elementoId, CONFIG.ELEMENTO_LISTADO, accion);
            
        }
        
        String subject = "";
        // The subject follows the action stored on the loaded listing, not the accion argument.
        // Any value other than VENDIDOS or MODIFICACION gets the creation subject.
        if (listado.getAccion().equals(ListadoEntidad.ACCION_VENDIDOS)) {
            subject = CONFIG.ASUNTO_BOLETOS_LISTADO_VENTA.replace("{listadoId}", listado.getListadoId() + "");
        } else if (listado.getAccion().equals(ListadoEntidad.ACCION_MODIFICACION)){
            subject = CONFIG.ASUNTO_LISTADO_MODIFICADO.replace("{listadoId}", listado.getListadoId() + "");
        } else { // Creacion
            subject = CONFIG.ASUNTO_LISTADO_CREADO.replace("{listadoId}", listado.getListadoId() + "");
        }
        
        try {
            temp = getCfg().getTemplate(BaseDAO.common.getString(Plantilla.CORREO_LISTADO_CONFIG.getValor()));
        } catch (IOException ex) {
            MailerBss.logger.error("[CORREO_LISTADO_CONFIG]", ex);
            return false;
        }
        templateVars.put("listado", listado);
        templateVars.put("fechaListado", formateadorFechas.format(listado.getFechaListado()));
        
        ByteArrayOutputStream bufferCorreo = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(bufferCorreo);
        try {
            temp.process(templateVars, out);
            cuerpoCorreo = bufferCorreo.toString();
            out.flush();
            bufferCorreo.flush();
        } catch (TemplateException ex) {
            MailerBss.logger.error("[enviaCorreoListados]", ex);
        } catch (IOException ex) {
            MailerBss.logger.error("[enviaCorreoListados]", ex);
        }
        
        // An empty path falls back to the generated PDF. Outside PAGO_EFECTIVO sales rutaPDF is
        // still "" here. A null path throws, so callers pass "" when there is no file.
        if (attachmentFilePath.equals("")) {
            attachmentFilePath = rutaPDF;
        }
        return emailSender.sendEmail_HTML("sistemaVentasWeb@ventas.example", to, subject, cuerpoCorreo, attachmentFilePath);
    }
    
    /**
     * Envia el correo de listados.
     *
     * @param listadoId
     * @param accion
     * @param to Destinatario
     * @return {@code true} El correo se envi&oacute; con &eacute;xito.
     * <br>{@code false} Ocurri&oacute; un error y no se pudo enviar el correo.
     * @throws ExceptionCmm
     * @throws Exception
     */
    @AnotacionMetodoAuditoria(Value = "public boolean enviaCorreoListados(Integer listadoId, String accion, String to)")
    public boolean enviaCorreoListados(Integer listadoId, String accion, String to) throws ExceptionCmm, Exception{
        return enviaCorreoListados(listadoId, accion, to, "");
    }

    /**
     * Envia correo de compra de boletos de un listado.
     *
     * @param transaccionId
     * @return {@code true} El correo se envi&oacute; con &eacute;xito.
     * <br>{@code false} Ocurri&oacute; un error y no se pudo enviar el correo.
     * @throws ExceptionCmm
     * @throws Exception
     */
    @AnotacionMetodoAuditoria(Value = "public boolean enviaCorreoVentaListados(Integer transaccionId)")
    public boolean enviaCorreoVentaListados(Integer transaccionId) throws ExceptionCmm, Exception {
        // An empty recipient is passed because the VENDIDOS path replaces it with the client's
        // address.
        return enviaCorreoListados(transaccionId, ListadoEntidad.ACCION_VENDIDOS, "");
    }
    
    /**
     * Enviar correo de compra de listados.
     *
     * @param transaccionId Transaccion ID
     * @param attachmentFilePath  Ruta absoluta del archivo a ser adjuntado.
     * @return {@code true} El correo se envi&oacute; con &eacute;xito.
     * <br>{@code false} Ocurri&oacute; un error y no se pudo enviar el correo.
     * @throws ExceptionCmm
     * @throws Exception
     */
    @AnotacionMetodoAuditoria(Value = "public boolean enviaCorreoListados(Integer transaccionId, String attachmentFilePath)")
    public boolean enviaCorreoVentaListados(Integer transaccionId, String attachmentFilePath) throws ExceptionCmm, Exception {
        // The recipient is left empty for the same reason; the given path is attached instead of
        // the generated PDF unless it is "".
        return enviaCorreoListados(transaccionId, ListadoEntidad.ACCION_VENDIDOS, "", attachmentFilePath);
    }
}
