<#ftl encoding="UTF-8">
<html><body>
<h2>Confirmación de compra con entrega a domicilio ${compra.transaccionId?c}</h2>
<p>Hola ${compra.nombreCliente!}, tus boletos se entregarán a ${compra.destinatario!} en:</p>
<p>${compra.domicilio!}, ${compra.estadoCiudad!}<br>Teléfono: ${compra.telefono!}<br>Entrega: ${compra.tipoEntrega!}, ${compra.disponibilidad!}</p>
<p>${compra.nombreEvento!} - ${compra.nombrePresentacion!}, ${compra.nombreRecinto!}</p>
<table>
<#list compra.listaLugares as lugar>
<tr><td>${lugar.nombreSeccion!}</td><td>Fila ${lugar.nombreFila!}</td><td>Asiento ${lugar.nombreAsiento!}</td><td>$${lugar.precioFormateado!}</td></tr>
</#list>
</table>
<#list compra.listaEstacionamientos as producto>
<p>${producto.nombreEstacionamiento!}: $${producto.precioFormateado!}</p>
</#list>
<#if compra.terminacionTarjeta?has_content><p>Pagado con la tarjeta terminación ${compra.terminacionTarjeta}.</p></#if>
<#if membresia??>
<p>${membresia.nombre!} número ${membresia.numero?c}.</p>
</#if>
<p>Total pagado: $${compra.totalPagar?string("#,##0.00")} (${formaPago})</p>
</body></html>
