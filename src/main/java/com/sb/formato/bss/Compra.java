/*
 * Builds purchase-confirmation emails from FreeMarker templates and sends them as HTML. Three
 * enviaCorreo overloads compare tipoEnvio against PrintAtHomeDAO constants and pick one of four
 * builder methods. Each builder reads a template name from BaseDAO.common and loads the template
 * through the configuration returned by PrintAtHomeBss.getCfg(). It then renders a model into an
 * in-memory buffer and passes the subject and body to a new Emailer. The PAH and traslado-abono
 * paths also pass a PDF path. The class holds no instance state; only the static logger is shared.
 */
package com.sb.formato.bss;

import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.dao.BaseDAO;
import com.sb.core.entity.BaseEntity;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.entidades.CompraEADEntidad;
import com.sb.formato.entidades.CompraPAHEntidad;
import com.sb.formato.entidades.CompraRPVEntidad;
import com.sb.formato.utils.CONFIG;
import com.sb.formato.utils.Emailer;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class Compra {
	/**
	 * Shared by all instances; each builder tags its log entries with its own name in brackets.
	 */
	public static Logger logger = Logger.getLogger(Compra.class);

	/**
	 * Handles only the traslado-abono type; any other tipoEnvio returns false without sending. A
	 * null tipoEnvio throws NullPointerException from equals. A compraEntidad that is not a
	 * CompraPAHEntidad throws ClassCastException. tieneSeguro is accepted but not forwarded.
	 */
	@AnotacionMetodoAuditoria(Value="public boolean enviaCorreo(Map datos, BaseEntity compraEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro, String tipoEnvio)")
    public boolean enviaCorreo(Map datos, BaseEntity compraEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro, String tipoEnvio) {
    	if(tipoEnvio.equals(PrintAtHomeDAO.TIPO_ENVIO_TRASLADO_ABONO))
    		return enviaCorreoTrasladoAbono(datos, (CompraPAHEntidad)compraEntidad, to, rutaPDF, formaPago);
    	else
    		return false;
    }

    /**
     * Handles only the PAH type, which is the overload that carries a PDF path; other types return
     * false. The cast requires a CompraPAHEntidad.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreo(BaseEntity compraEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro, String tipoEnvio )")
    public boolean enviaCorreo(BaseEntity compraEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro, String tipoEnvio ) {
    	if(tipoEnvio.equals(PrintAtHomeDAO.TIPO_ENVIO_PAH) )
    		return enviaCorreoCompraPAH( (CompraPAHEntidad) compraEntidad, to, rutaPDF, formaPago, tieneSeguro);
    	else 
    		return false;
    }
    
    /**
     * Without a PDF path this overload serves EAD or RPV. The entity is cast to the class matching
     * the type, and any other type returns false.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreo(BaseEntity compraEntidad, String to, String formaPago, boolean tieneSeguro, String tipoEnvio )")
    public boolean enviaCorreo(BaseEntity compraEntidad, String to, String formaPago, boolean tieneSeguro, String tipoEnvio) {
    	if(tipoEnvio.equals(PrintAtHomeDAO.TIPO_ENVIO_EAD) )
    		return enviaCorreoCompraEAD((CompraEADEntidad)compraEntidad, to, formaPago, tieneSeguro);
        else if(tipoEnvio.equals(PrintAtHomeDAO.TIPO_ENVIO_RPV) )
        	return enviaCorreoCompraRPV((CompraRPVEntidad)compraEntidad, to, formaPago, tieneSeguro);
        else 
        	return false;
    }
    
    /**
     * Returns false if the template cannot be loaded. Otherwise it returns whatever
     * Emailer.sendEmail_HTML reports.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreoCompraRPVTpl(CompraRPVEntidad compraRPVEntidad, String to, String formaPago, boolean tieneSeguro)")
    public boolean enviaCorreoCompraRPV(CompraRPVEntidad compraRPVEntidad, String to, String formaPago, boolean tieneSeguro) {
    	
    	Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        Template temp = null;
        Map templateVars = new HashMap();

        // The transaction id is turned into text with + "", so a null id would appear as "null".
        // For example, id 1234 gives "Confirmación de compra 1234 - Tienda.example".
        String subject  = "Confirmación de compra {transaccionId} - Tienda.example".replace("{transaccionId}", compraRPVEntidad.getTransaccionId() + "");
        try {
            // The template file name comes from the common configuration key nombreCorreoRPVTpl,
            // not from code, so renaming the template only needs a configuration change.
            temp = PrintAtHomeBss.getCfg().getTemplate(BaseDAO.common.getString("nombreCorreoRPVTpl"));
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraRPVTpl]", ex);
            return false;
        }
        templateVars.put("compra", compraRPVEntidad);
        // "membresia" is put in the model only when the purchase has one, so otherwise the key is
        // absent from the map.
        if(compraRPVEntidad.hasMembresia()){
        	templateVars.put("membresia", compraRPVEntidad.getMembresia());
        }
        templateVars.put("formaPago", formaPago);

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // No charset is given, so the writer encodes with the platform default, and
        // buffer.toString() decodes with that same default.
        Writer out = new OutputStreamWriter(buffer);

        try {
            temp.process(templateVars, out);
            cuerpoCorreo = buffer.toString();
            out.flush();
            buffer.flush();
        }catch (TemplateException ex) {
            logger.error("[enviaCorreoCompraRPVTpl]", ex);
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraRPVTpl]", ex);
        }
        return  emailSender.sendEmail_HTML( "noreply@tienda.example",  to, subject, cuerpoCorreo);
    }
    
    /**
     * Same flow as the RPV builder, plus a formatted sale date and the PDF path handed to the
     * mailer. The subject template comes from CONFIG.ASUNTO_PAH instead of a literal.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreoCompraPAHTpl(CompraPAHEntidad compraPAHEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro)")
    public boolean enviaCorreoCompraPAH(CompraPAHEntidad compraPAHEntidad, String to, String rutaPDF, String formaPago, boolean tieneSeguro) {
        
    	// Formats as two-digit day, full month name in Mexican Spanish, and four-digit year,
    	// joined by hyphens. A new formatter per call avoids sharing a SimpleDateFormat, which is
    	// not thread-safe.
    	java.text.SimpleDateFormat formateadorFechas = new java.text.SimpleDateFormat("dd-MMMM-yyyy", new java.util.Locale("es", "MX"));
        Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        Template temp = null;
        Map templateVars = new HashMap();
        String subject  = CONFIG.ASUNTO_PAH.replace("{transaccionId}", compraPAHEntidad.getTransaccionId() + "");
        try {
            temp = PrintAtHomeBss.getCfg().getTemplate(BaseDAO.common.getString("nombreCorreoPAHTpl"));
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraPAHTpl]", ex);
            return false;
        }
        templateVars.put("compra", compraPAHEntidad);
        // getFechaVenta() must return a value SimpleDateFormat.format accepts; the model receives
        // the already formatted string rather than the raw date.
        templateVars.put("fechaVenta", formateadorFechas.format(compraPAHEntidad.getFechaVenta()));
        if(compraPAHEntidad.hasMembresia()){
        	templateVars.put("membresia", compraPAHEntidad.getMembresia());
        }
        templateVars.put("formaPago", formaPago);

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(buffer);

        try {
            temp.process(templateVars, out);
            cuerpoCorreo = buffer.toString();
            out.flush();
            buffer.flush();
        }catch (TemplateException ex) {
            logger.error("[enviaCorreoCompraPAHTpl]", ex);
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraPAHTpl]", ex);
        }
        // Uses the five-argument sendEmail_HTML overload, which also receives rutaPDF.
        return  emailSender.sendEmail_HTML( "noreply@tienda.example",  to, subject, cuerpoCorreo, rutaPDF);
    }

    /**
     * Same sequence as the RPV builder, using the nombreCorreoEADTpl key. Its model carries
     * compra, formaPago and, when present, membresia.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreoCompraEADTpl(CompraEADEntidad compraEADEntidad, String to, String formaPago, boolean tieneSeguro)")
    public boolean enviaCorreoCompraEAD(CompraEADEntidad compraEADEntidad, String to, String formaPago, boolean tieneSeguro) {
        Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        Template temp = null;
        Map templateVars = new HashMap();
        String subject  = "Confirmación de compra {transaccionId} - Tienda.example".replace("{transaccionId}", compraEADEntidad.getTransaccionId() + "");
        try {
            temp = PrintAtHomeBss.getCfg().getTemplate(BaseDAO.common.getString("nombreCorreoEADTpl"));
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraEADTpl]", ex);
            return false;
        }
        templateVars.put("compra", compraEADEntidad);
        templateVars.put("formaPago", formaPago);
        if(compraEADEntidad.hasMembresia()){
        	templateVars.put("membresia", compraEADEntidad.getMembresia());
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(buffer);
        
        try {
            temp.process(templateVars, out);
            cuerpoCorreo = buffer.toString();
            out.flush();
            buffer.flush();
        }catch (TemplateException ex) {
            logger.error("[enviaCorreoCompraEADTpl]", ex);
        } catch (IOException ex) {
            logger.error("[enviaCorreoCompraEADTpl]", ex);
        }
        return  emailSender.sendEmail_HTML( "noreply@tienda.example",  to, subject, cuerpoCorreo);
    }

    /**
     * Unlike the other builders, it renders the caller-supplied datos map directly as the template
     * model, so the caller decides every variable the correoTrasladoAbonoTpl template sees.
     * compraPAHEntidad is used only for the transaction id in the subject.
     */
    @AnotacionMetodoAuditoria(Value="public boolean enviaCorreoTrasladoAbono(Map datos, CompraPAHEntidad compraPAHEntidad, String to, String rutaPDF, String formaPago)")
    public boolean enviaCorreoTrasladoAbono(Map datos, CompraPAHEntidad compraPAHEntidad, String to, String rutaPDF, String formaPago) {
        Emailer emailSender = new Emailer();
        String cuerpoCorreo = "";
        Template temp = null;
        String subject  = CONFIG.ASUNTO_PAH.replace("{transaccionId}", compraPAHEntidad.getTransaccionId() + "");
        try {
            temp = PrintAtHomeBss.getCfg().getTemplate(BaseDAO.common.getString("correoTrasladoAbonoTpl"));
        } catch (IOException ex) {
            logger.error("[enviaCorreoTrasladoAbono]", ex);
            return false;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Writer out = new OutputStreamWriter(buffer);

        try {
            // datos is passed as given; it is neither copied nor checked here.
            temp.process(datos, out);
            cuerpoCorreo = buffer.toString();
            out.flush();
            buffer.flush();
        }catch (TemplateException ex) {
            logger.error("[enviaCorreoTrasladoAbono]", ex);
        } catch (IOException ex) {
            logger.error("[enviaCorreoTrasladoAbono]", ex);
        }
        // The subject reuses CONFIG.ASUNTO_PAH, so transfer emails share the PAH subject format.
        // rutaPDF goes to the same five-argument overload as the PAH path.
        return  emailSender.sendEmail_HTML( "noreply@tienda.example",  to, subject, cuerpoCorreo, rutaPDF);
    }
	
}
