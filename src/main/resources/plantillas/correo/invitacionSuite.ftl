<#ftl encoding="UTF-8">
<html><body>
<h2>Invitación a la suite</h2>
<p>Hola ${nombre!}, ${info.usuario!} te invita a su suite. Responde a esta invitación desde tu cuenta ${correo!}.</p>
<p>${info.evento!} - ${info.presentacion!}, ${info.recinto!} (${info.ciudad!}), ${info.fecha!}</p>
<p>Suite: ${info.seccion!}; ${info.cantidad} lugares<#if info.cantidadEstacionamiento gt 0> y ${info.cantidadEstacionamiento} de ${info.nombreEstacionamiento!}</#if>.</p>
<#if nota?has_content><p>Nota: ${nota}</p></#if>
<p>Código de invitación: ${codigo}</p>
</body></html>
