-- STAND-IN for the Oracle procedure SUITES_PKG.GENERAR_INVITACION_PRC (see stubs.oracle.Procedimiento).
-- (usuarioId, eventoId, presentacionId, nombre, correo, nota, cantidad, seccionId,
-- cantidadEstacionamiento, OUT new invitation id): the invitation to the user's suite, with the
-- presentation's parking lot.
-- argumentos: 10
INSERT INTO INVITACION (USUARIO_ID, EVENTO_ID, PRESENTACION_ID, SUITE_ID, SECCION_ID, NOMBRE, CORREO_ELECTRONICO, NOTA_PERSONAL,
	CANTIDAD, CANTIDAD_ESTACIONAMIENTO, ESTACIONAMIENTO_ID, CLAVE_ESTATUS_TRANSFERENCIA)
VALUES (?1, ?2, ?3, (SELECT MIN(SUITE_ID) FROM SUITE WHERE USUARIO_ID = ?1), ?8, ?4, ?5, ?6, ?7, ?9,
	(SELECT MIN(ESTACIONAMIENTO_ID) FROM ESTACIONAMIENTO WHERE PRESENTACION_ID = ?3), 'INVITADA');
-- salida 10
SELECT MAX(TRANSFERENCIA_BOLETO_ID) FROM INVITACION WHERE USUARIO_ID = ?1;
