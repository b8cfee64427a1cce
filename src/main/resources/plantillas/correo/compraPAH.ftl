<#ftl encoding="UTF-8">
<html><body>
<h2>Tus boletos Print at Home</h2>
<p>Hola ${compra.nombreCliente!}, tu compra con confirmación <b>${compra.transaccionId?c}</b> del ${fechaVenta} está lista: tus boletos van adjuntos en PDF.</p>
<p>${compra.nombreEvento!} - ${compra.nombrePresentacion!}, ${compra.nombreRecinto!}</p>
<table>
<#list compra.listaBoletos as boleto>
<tr><td>${boleto.nombreSeccion!}</td><td>Fila ${boleto.nombreFila!}</td><td>Asiento ${boleto.nombreAsiento!}</td><td>$${boleto.precioFormateado!}</td></tr>
</#list>
</table>
<#list compra.listaProductos as producto>
<p>${producto.nombreEstacionamiento!}: $${producto.precioFormateado!}</p>
</#list>
<#if membresia??>
<p>${membresia.nombre!} número ${membresia.numero?c}, vigente del ${membresia.vigenciaInicio!} al ${membresia.vigenciaFin!}.</p>
</#if>
<p>Total pagado: $${compra.totalPagar?string("#,##0.00")} (${formaPago})</p>
</body></html>
