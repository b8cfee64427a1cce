<#ftl encoding="UTF-8">
<html><body>
<h2>Tu listado ${listado.listadoId?c}</h2>
<p>Hola ${listado.nombreCliente!}, tu listado del ${fechaListado}
<#if listado.accion == "VENDIDOS">tiene boletos vendidos<#elseif listado.accion == "MODIFICACION">fue actualizado<#else>fue creado</#if>.</p>
<p>${listado.nombreEvento!} - ${listado.nombrePresentacion!}, ${listado.nombreRecinto!}</p>
<table>
<#list listado.listaLugares as boleto>
<tr><td>${boleto.nombreSeccion!}</td><td>Fila ${boleto.nombreFila!}</td><td>Asiento ${boleto.nombreAsiento!}</td><td>$${boleto.precioVenta!}</td><td>${boleto.estatus!}</td></tr>
</#list>
</table>
<p>${listado.numeroBoletos} boletos. Total de la venta: $${listado.totalVenta!}; comisión: $${listado.comision!}; recibirás $${listado.dineroRecibir!}.</p>
<#if listado.accion == "VENDIDOS" && listado.claveFormaPago! == "PAGO_EFECTIVO">
<p>El comprador pagará en efectivo; adjuntamos el formato de cobro con el código ${listado.codigoBarras!}.</p>
</#if>
</body></html>
