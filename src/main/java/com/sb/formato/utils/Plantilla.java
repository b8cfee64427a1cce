/*
 * Names configuration keys for mail, ticket, payment-form and output templates. getTemplateName()
 * resolves a key to its value in the "core" Resources bundle, appending an optional suffix before
 * the lookup.
 */
package com.sb.formato.utils;

import com.sb.core.dao.utils.Resources;

public enum Plantilla {
	CORREO_PAH_CONFIG("nombreCorreoPAHTpl"), CORREO_RPV_CONFIG("nombreCorreoRPVTpl"), CORREO_EAD_CONFIG("nombreCorreoEADTpl"), CORREO_OXXO_CONFIG(
			"compraWebOxxoTpl"), CORREO_RESERVACION_AMIGO("correoReservacionAmigoTpl"), CORREO_ELEKTRA_CONFIG("compraWebElektraTpl"), COMPRA_MEMBRESIA_CONFIG(
			"compraMembresiaTpl"), CORREO_LISTADO_CONFIG("correoListadoTpl"),
			SORTEO_ENTIDAD("sorteo"), COMPRA_ENTIDAD("compra"), FORMATO_PAGO_ENTIDAD("formatoPago"), SORTEO_CONFIG(
			"ganadorSorteoTpl"), SORTEO_CUPON_CONFIG("ganadorSorteoCuponTpl"), SORTEO_CUPON_OUT_CONFIG(
					"outputCuponArchivo"), BOLETOS_OUT_CONFIG("outputBoletosArchivo"), BOLETOS_OUT_TRANSFER_CONFIG(
							"outputBoletosTransfer"), BOLETOS_TARJETA_CREDITO("boletosTCTpl"), BOLETOS_OXXO_ELEKTRA(
									"boletosOETpl"), BOLETOS_CARRERA_TARJETA("bolCarTCTpl"), BOLETOS_CARRERA_OXXOELEKTRA(
											"bolCarOETpl"), BOLETO_MEMBRESIA(
													"boletoMembresiaTpl"), FORMATO_PAGO_OXXO(
															"formatoOxxoTpl"), FORMATO_PAGO_SPEI_SANTANDER(
																	"formatoSpeiTpl"), BOLETOS_PAYPAL(
																			"boletosPaypalTpl"), BOLETOS_TODITO_CASH(
																					"boletosToditoCashTpl"),
	FORMATO_PAGO_ELEKTRA("formatoElektraTpl"), BOLETO_BENEFICIO_ABONO("bolTrasladoAbonoTpl"),

	/**
	 * The MS constants reuse the base key with "MS" added, so BOLETOS_PAYPAL.getTemplateName("MS")
	 * looks up the same key, "boletosPaypalTplMS", as BOLETOS_PAYPAL_MS.getTemplateName().
	 */
	BOLETOS_TARJETA_CREDITO_MS("boletosTCTplMS"), FORMATO_PAGO_OXXO_MS(
	"formatoOxxoTplMS"), FORMATO_PAGO_ELEKTRA_MS("formatoElektraTplMS"), BOLETOS_OXXO_ELEKTRA_MS(
			"boletosOETplMS"), FORMATO_COBRO_EFECTIVO(
					"formatoEfectivoTpl"), BOLETOS_PAYPAL_MS(
							"boletosPaypalTplMS"), BOLETOS_TODITO_CASH_MS(
									"boletosToditoCashTplMS"),
	BOLETOS_SUITE("boletosSuiteTpl"), BOLETOS_ESTACIONAMIENTO_SUITE("boletosEstacionamientoSuiteTpl"),
	CORREO_INVITACION_AVISO_SUITE("transferenciaSuiteTpl");

	private final String valor;

	private Plantilla(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}

	/**
	 * Shared by all constants and loaded lazily. The first getTemplateName call creates it and
	 * later calls reuse that instance.
	 */
	public static Resources config = null;

	/**
	 * The key is valor followed by subfijo, so an empty suffix looks up valor as is. Whatever
	 * Resources.getString returns or throws for a missing key reaches the caller.
	 */
	public String getTemplateName(String subfijo) throws Exception {
		if (config == null) {
			config = new Resources("core");
		}
		return config.getString(valor + subfijo);
	}

	public String getTemplateName() throws Exception {
		return getTemplateName("");
	}

}
