package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

/**
 * Template settings. claveTipoEnvio starts as "IMPRIMIR_CASA" and formatoPago as "OXXO" until they
 * are set.
 */
public class ConfiguracionTemplateEntidad extends BaseEntity {
	
	private String claveTipoEnvio = "IMPRIMIR_CASA";
	/**
	 * Boxed Booleans accept null through the setters. Unboxing a null value in a boolean context
	 * throws NullPointerException.
	 */
	private Boolean tieneSeguro = false;
	private Boolean tieneEntregaDomicilio = false;
	private String template = "";
	private String rutaPDF = "";
	private String formatoPago = "OXXO";
	
	
	/**
	 * @return the formatoPago
	 */
	public String getFormatoPago() {
		return formatoPago;
	}
	/**
	 * @param formatoPago the formatoPago to set
	 */
	public void setFormatoPago(String formatoPago) {
		this.formatoPago = formatoPago;
	}
	/**
	 * @return the rutaPDF
	 */
	public String getRutaPDF() {
		return rutaPDF;
	}
	/**
	 * @param rutaPDF the rutaPDF to set
	 */
	public void setRutaPDF(String rutaPDF) {
		this.rutaPDF = rutaPDF;
	}
	public String getClaveTipoEnvio() {
		return claveTipoEnvio;
	}
	public void setClaveTipoEnvio(String claveTipoEnvio) {
		this.claveTipoEnvio = claveTipoEnvio;
	}
	/**
	 * @return the tieneSeguro
	 */
	public Boolean tieneSeguro() {
		// This accessor has no get or is prefix, so JavaBeans introspection does not list it as
		// the tieneSeguro property.
		return tieneSeguro;
	}
	/**
	 * @param tieneSeguro the tieneSeguro to set
	 */
	public void setTieneSeguro(Boolean tieneSeguro) {
		this.tieneSeguro = tieneSeguro;
	}
	/**
	 * @return the tieneEntregaDomicilio
	 */
	public Boolean getTieneEntregaDomicilio() {
		return tieneEntregaDomicilio;
	}
	/**
	 * @param tieneEntregaDomicilio the tieneEntregaDomicilio to set
	 */
	public void setTieneEntregaDomicilio(Boolean tieneEntregaDomicilio) {
		this.tieneEntregaDomicilio = tieneEntregaDomicilio;
	}
	/**
	 * @return the template
	 */
	public String getTemplate() {
		return template;
	}
	/**
	 * @param template the template to set
	 */
	public void setTemplate(String template) {
		this.template = template;
	}	
}
