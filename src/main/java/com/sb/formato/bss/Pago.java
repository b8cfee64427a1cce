package com.sb.formato.bss;

import com.sb.core.dao.BaseDAO;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.entidades.ConfiguracionTemplateEntidad;
import com.sb.formato.entidades.FormatoPagoEntidad;
import com.sb.formato.utils.CONFIG;
import com.sb.formato.utils.Emailer;
import com.sb.formato.utils.Plantilla;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Clase Pago para generar codigo de barras y enviar correo de reservacion de incluye las formas de
 * pago de Elektra, OXXO y SPEI Santander.
 */
public class Pago {
	
	private static Logger logger = Logger.getLogger(PrintAtHomeDAO.class);

	public static final String PAGO_PAH = "IMPRIMIR_CASA";
	public static final String PAGO_RPV = "RECOGER_PUNTO_VENTA";
	public static final String ENVIO_EAD = "ENTREGA_DOMICILIO";
	public static final String ENVIO_PAH = "IMPRIMIR_CASA";
	public static final String ENVIO_RPV = "RECOGER_PUNTO_VENTA";

	/**
	 * Constructor vacio
	 */
	public Pago() {
	}
	
	/**
	 * Este metodo genera el codigo de barras para generar el boleto PDF. 
	 * Incluye el digito autoverificador generado en el metodo generaDigitoVerificador
	 * Formato del código de barras:
	 * 87[TRANSACCIONVENTAID 8 digits][FECHA_LIMITE_PAGO 8 digits][MONTO_COMPRA 7 digits][DIGITO_AUTOVERIFICADOR 1 digit]
	 * @param transaccionVentaId. Identificador de la transaccion de compra
	 * @param montoPagar. Monto total de la compra
	 * @param fechaLimitePago. Fecha limite de pago de la compra
	 * @return Codigo de barras incluyendo el Digito Verificador
	 */
	public String generaCodigoBarras(
			int transaccionVentaId, double montoPagar, Date fechaLimitePago) {
		//formato para montos 
		DecimalFormat formateadorNumeros = new DecimalFormat("0000000");
		//para las fechas
		SimpleDateFormat formateadorFechas = new SimpleDateFormat("ddMMyyyy");
		String codigoBarras;
		// The amount is scaled to cents before formatting. For example, 125.50 becomes 12550 and
		// is written as "0012550". The pattern only pads, so 100000.00 or more yields 8 or more
		// digits.
		montoPagar=montoPagar*100;
		String code = "87";
		String montoFormateado = formateadorNumeros.format(montoPagar);
		// The date is written as ddMMyyyy in the default time zone, so 05 March 2024 becomes
		// "05032024".
		String fechaFormateada = formateadorFechas.format(fechaLimitePago);
		// The same formatter is reused with an 8-digit pattern for the id. That is why the amount
		// must be formatted before this line.
		formateadorNumeros.applyPattern("00000000");
		String transIdFormateada = formateadorNumeros.format(transaccionVentaId);
		//concatenacion, formato 87 8 digitos transaccion + 8 digitos fecha + 7 digitos cantidad
		codigoBarras = code + transIdFormateada + fechaFormateada + montoFormateado;
		// The check digit is computed over the 25 payload digits and appended as the 26th
		// character when every field fits its width.
		return (codigoBarras + generaDigitoVerificador(codigoBarras));
	}
	
	/**
	 * Genera el Digito Autoverificador para el codigo de barras. Los numeros se multiplican por 2 y 1
	 * intercaladamente, empezando por el ultimo. Si al multiplicar el numero es mayor a 9 se resta 9.
	 * Ej: 8 * 2 = 16 - 9 = 7.
	 * El resultado es el Digito Autoverificador
	 * @param codigoBarras. Codigo de barras con los datos de la compra
	 * @return Digito autoverificador
	 */
	private String generaDigitoVerificador(String codigoBarras) {
		int total = 0;
		int multiplo = 2;
		int longitud = codigoBarras.length();
		// The loop walks from the rightmost digit, and that digit gets factor 2. For "87":
		// 7*2=14-9=5, then 8*1=8, giving 13; 13%10=3, so the digit is 10-3=7.
		for (int i = longitud; i > 0; i--) {
			String digito = codigoBarras.substring(i-1, i);
			// A non-digit, such as the "-" produced by a negative amount or id, throws
			// NumberFormatException here.
			int valor = Integer.valueOf(digito) * multiplo;
			// Si resultado mayor a 9 se resta 9
			if (valor > 9) {
				total += valor - 9;
			} else {
				total += valor;
			}
			// Se alternan factor 2 y 1
			if (multiplo==2){
				multiplo = 1;
			}else{
				multiplo = 2;
			}
		}
		// A sum that is already a multiple of 10 gives check digit 0, not 10.
		total = total % 10;
		if (total != 0) {
			total = 10 - total;
		}
		return String.valueOf(total);
	}
	
	/**
	 * Genera el template del correo con el FormatoPagoEntidad y lo envia por correo.
	 * @param formatoPagoEntidad. Objeto con la informacion generada con la reservacion
	 * @param to. Correo del usuario
	 * @param config. Configuracion con el formato de pago, correo de envio
	 * y Template
	 * @return regresa true si se envio el correo correctamente
	 */
	public boolean enviaCorreoReservacion(FormatoPagoEntidad formatoPagoEntidad,
			String to, ConfiguracionTemplateEntidad config){
		
		Emailer emailSender = new Emailer();
		String cuerpoCorreo = "";
		Template template=null;
		Map templateVars = new HashMap();

		
		// Only {transaccionId} is replaced here. {formaPago} is filled once the payment type is
		// known.
		String subject = "Confirmación de reservación {transaccionId} para pagar en {formaPago} - Boletera.example".replace(
				"{transaccionId}", formatoPagoEntidad.getTransaccionId()+"");
		String tipoPago = "";
		// getFormatoPago() must not be null. The caller's config is modified: its template is
		// overwritten for the four known types. Any other value keeps the existing template and
		// leaves tipoPago empty.
		if(config.getFormatoPago().equals(PrintAtHomeDAO.FORMATO_PAH_ELEKTRA)){
			tipoPago = CONFIG.RESERVACION_ELEKTRA;
			config.setTemplate(BaseDAO.common.getString("compraWebElektraTpl"));
			
		}else if (config.getFormatoPago().equals(PrintAtHomeDAO.FORMATO_PAH_OXXO)){
			config.setTemplate(BaseDAO.common.getString("compraWebOxxoTpl"));
			tipoPago = CONFIG.RESERVACION_OXXO;
		}else if (config.getFormatoPago().equals(PrintAtHomeDAO.FORMATO_PAH_SPEI_SANTANDER)){
			config.setTemplate(BaseDAO.common.getString("compraWebSPEITpl"));
			tipoPago = CONFIG.RESERVACION_SPEI_STDR;
		}else if (config.getFormatoPago().equals(PrintAtHomeDAO.FORMATO_PAH_EFECTIVO)){
			config.setTemplate(BaseDAO.common.getString("compraWebEfectivoTpl"));
			tipoPago = "Efectivo";
		}
		subject = subject.replace("{formaPago}", tipoPago);
		try {
			template = PrintAtHomeBss.getCfg().getTemplate(config.getTemplate());
		} 
		catch (IOException ex) {
			logger.error("Error al obtener template",ex);
			return false;
		}
		templateVars.put(Plantilla.FORMATO_PAGO_ENTIDAD.getValor(), formatoPagoEntidad);
		templateVars.put("config", config);
		templateVars.put("tipoPagoTxt", tipoPago);
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		Writer out = new OutputStreamWriter(byteStream);
		try {
			// Rendering errors are only logged. The body then stays empty, and sendEmail_HTML
			// refuses an empty body and returns false.
			template.process(templateVars, out);
			cuerpoCorreo=byteStream.toString();
			out.flush();
			byteStream.flush();
		} 
		catch (TemplateException ex) {
			logger.error("Error al procesar template",ex);
		}
		 catch (IOException ex) {
			 logger.error("Error al procesar template",ex);
			}
		
		return emailSender.sendEmail_HTML("sistemaVentasWeb@boletera.example", to,
				subject, cuerpoCorreo, config.getRutaPDF());
			
	}
	
}
