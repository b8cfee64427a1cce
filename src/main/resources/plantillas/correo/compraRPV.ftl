<#ftl encoding="UTF-8">
<html><body>
<h2>Confirmación de compra ${compra.transaccionId?c}</h2>
<p>Hola ${compra.nombreCliente!}, recoge tus boletos en un punto de venta con tu clave de entrega <b>${compra.claveSecreta!}</b>, ${compra.fechaValidaEntrega!}.</p>
<p>${compra.nombreEvento!} - ${compra.nombrePresentacion!}, ${compra.nombreRecinto!}</p>
<table>
<#list compra.listaLugares as lugar>
<tr><td>${lugar.nombreSeccion!}</td><td>Fila ${lugar.nombreFila!}</td><td>Asiento ${lugar.nombreAsiento!}</td><td>$${lugar.precioFormateado!}</td></tr>
</#list>
</table>
<#list compra.listaEstacionamientos as producto>
<p>${producto.nombreEstacionamiento!}: $${producto.precioFormateado!}</p>
</#list>
<p>Puntos de venta:</p>
<ul>
<#list compra.listaPuntoVenta as punto>
<li>${punto.nombrePuntoVenta!} (${punto.nombreCiudad!})</li>
</#list>
</ul>
<#if membresia??>
<p>${membresia.nombre!} número ${membresia.numero?c}.</p>
</#if>
<p>Total pagado: $${compra.totalPagar?string("#,##0.00")} (${formaPago})</p>
</body></html>
