<#ftl encoding="UTF-8">
<html><body>
<h2>Compra de membresía</h2>
<p>Hola ${nombreCliente!}, tu membresía quedó registrada con el código <b>${codigo!}</b>.</p>
<p>Tu usuario es ${correo!}.</p>
<#if password??><p>Tu contraseña de acceso es: ${password}</p></#if>
</body></html>
