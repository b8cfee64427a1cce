<#ftl encoding="UTF-8">
<html><body>
<h2>¡Ganaste el sorteo ${sorteo.nombreSorteo!}!</h2>
<p>Felicidades ${sorteo.nombreCliente!}, tu compra ${sorteo.transaccionId?c} resultó ganadora.</p>
<p>Evento: ${sorteo.nombreEvento!}<br>Fecha de pago: ${sorteo.fechaPagada!}<br>Monto: $${sorteo.monto?string("#,##0.00")}</p>
<p>CURP: ${sorteo.claveCurp!}, RFC: ${sorteo.claveRfc!}</p>
<#if sorteo.activacion><p>Tu cupón de activación va adjunto cuando lo imprimes en casa.</p><#else><p>Presenta el cupón adjunto para tu redención.</p></#if>
<p>Términos y condiciones: ${sorteo.paginaTerminos!}</p>
</body></html>
