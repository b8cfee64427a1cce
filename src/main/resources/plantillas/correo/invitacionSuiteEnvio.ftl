<#ftl encoding="UTF-8">
<html><body>
<h2>Tus boletos de la suite</h2>
<p>Hola ${nombre!}, te enviamos adjuntos tus boletos de la suite de ${info.usuario!}.</p>
<p>${info.evento!} - ${info.presentacion!}, ${info.recinto!} (${info.ciudad!}), ${info.fecha!}</p>
<p>Suite: ${info.seccion!}; ${info.cantidad} lugares<#if info.cantidadEstacionamiento gt 0> y ${info.cantidadEstacionamiento} de ${info.nombreEstacionamiento!}</#if>.</p>
<#if nota?has_content><p>Nota: ${nota}</p></#if>
<p>Código de invitación: ${codigo}</p>
</body></html>
