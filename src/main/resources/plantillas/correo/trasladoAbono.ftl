<#ftl encoding="UTF-8">
<html><body>
<h2>Boletos de tu abono</h2>
<#if nombre??><p>Hola ${nombre},</p></#if>
<#if mensaje??><p>${mensaje}</p></#if>
<p>Te enviamos adjuntos los boletos del traslado de abono con confirmación ${compra.transaccionId?c}:</p>
<ul>
<#list boletos as boleto>
<li>${boleto.nombrePresentacion!}: ${boleto.nombreSeccion!}, fila ${boleto.nombreFila!}, asiento ${boleto.nombreAsiento!}</li>
</#list>
</ul>
</body></html>
