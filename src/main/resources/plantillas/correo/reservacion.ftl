<#ftl encoding="UTF-8">
<html><body>
<h2>Reservación ${formatoPago.transaccionId?c}: paga en ${tipoPagoTxt}</h2>
<p>Hola ${formatoPago.nombreCliente!}, adjuntamos tu formato de pago. Págalo antes del ${formatoPago.fechaLimitePago?string("dd/MM/yyyy HH:mm")}.</p>
<p>${formatoPago.nombreEvento!} - ${formatoPago.nombrePresentacion!}, ${formatoPago.nombreRecinto!}, ${formatoPago.fechaPresentacion?string("dd/MM/yyyy HH:mm")}</p>
<p>${formatoPago.numBoletos} boletos, ${formatoPago.nombreSeccion!} ${formatoPago.nombreZonaPrecio!}</p>
<p>Total a pagar: $${formatoPago.total?string("#,##0.00")}<br>Código de barras: ${formatoPago.codigoBarras!}</p>
<#if formatoPago.formaPagoInfo?? && formatoPago.formaPagoInfo.claveInterbancaria?has_content>
<p>Transferencia SPEI a ${formatoPago.formaPagoInfo.nombreCuenta!}, CLABE ${formatoPago.formaPagoInfo.claveInterbancaria}, referencia ${formatoPago.formaPagoInfo.referenciaPago!}</p>
</#if>
<#if config.tieneEntregaDomicilio><p>Entrega a domicilio: ${formatoPago.domicilio!}, ${formatoPago.estadoCiudad!}</p></#if>
<#if config.tieneSeguro()><p>Tus boletos están asegurados.</p></#if>
</body></html>
