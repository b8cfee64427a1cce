-- STAND-IN for the Oracle database of the sales system: sample data for every job of the
-- library (H2, in memory; see stubs.oracle.OracleStubDriver).

-- 1001 card + membership, 1002 card + insurance and donation, 1003 OXXO, 1004 PayPal,
-- 1005 race, 1006 secondary-market sale (listing 7001), 1007 pick-up, 1008 home delivery,
-- 1009 secondary-market sale paid PAGO_EFECTIVO (listing 7002)
INSERT INTO COMPRA (TRANSACCION_VENTA_ID, NOMBRE_CLIENTE, CORREO_CLIENTE, FECHA_VENTA, TOTAL_PAGAR, MONTO, DESCUENTO, CARGO_SERVICIO,
	EVENTO_NOMBRE, PRESENTACION_NOMBRE, NOMBRE_RECINTO, FECHA_PRESENTACION, CLAVE_FORMA_PAGO, NUMERO_TARJETA, NOMBRE_EN_TARJETA,
	PARCIALIZACION, MERCADO_SECUNDARIO, CLAVE_ENTREGA, FECHA_VALIDA_ENTREGA, CODIGO_BARRAS) VALUES
(1001, 'Mariana López Ortega', 'mariana.lopez@correo.example', TIMESTAMP '2026-11-02 18:45:00', 2403.00, 1700.00, 0, 204.00,
	'Gala de Año Nuevo', 'Función de gala', 'Teatro Metropolitano', TIMESTAMP '2026-12-31 20:00:00', 'TARJETA_CREDITO', '4111111111111111', 'MARIANA LOPEZ', 1, 0, NULL, NULL, NULL),
(1002, 'Carlos Herrera Vidal', 'carlos.herrera@correo.example', TIMESTAMP '2026-11-05 10:12:00', 4142.00, 3600.00, 0, 432.00,
	'Rock en el Parque', 'Día 1', 'Foro del Lago', TIMESTAMP '2027-02-13 16:00:00', 'TARJETA_CREDITO', '5500000000000004', 'CARLOS HERRERA', 3, 0, NULL, NULL, NULL),
(1003, 'Paola Jiménez Roldán', 'paola.jimenez@correo.example', TIMESTAMP '2026-11-08 12:30:00', 1232.00, 1100.00, 0, 132.00,
	'El Lago de los Cisnes', 'Matiné', 'Palacio de la Danza', TIMESTAMP '2027-01-17 13:00:00', 'OXXO', '', '', 1, 0, NULL, NULL, NULL),
(1004, 'Diego Fernández Paz', 'diego.fernandez@correo.example', TIMESTAMP '2026-11-09 21:05:00', 1568.00, 1400.00, 0, 168.00,
	'Festival de Jazz', 'Noche de clausura', 'Explanada Cultural', TIMESTAMP '2027-03-06 19:00:00', 'PAYPAL', '', '', 1, 0, NULL, NULL, NULL),
(1005, 'Ana Sofía Ruiz', 'ana.ruiz@correo.example', TIMESTAMP '2026-11-10 08:00:00', 1120.00, 1000.00, 0, 120.00,
	'Medio Maratón de la Ciudad', 'Salida 7:00', 'Circuito Bosque Norte', TIMESTAMP '2027-04-11 07:00:00', 'TARJETA_CREDITO', '4000000000000002', 'ANA S RUIZ', 1, 0, NULL, NULL, NULL),
(1006, 'Roberto Castillo Luna', 'roberto.castillo@correo.example', TIMESTAMP '2026-11-12 17:20:00', 2240.00, 2000.00, 0, 240.00,
	'Clásico de Fútbol', 'Jornada 15', 'Estadio Central', TIMESTAMP '2027-02-28 18:00:00', 'TARJETA_CREDITO', '4111111111114321', 'ROBERTO CASTILLO', 1, 1, NULL, NULL, NULL),
(1007, 'Gabriela Torres Nieto', 'gabriela.torres@correo.example', TIMESTAMP '2026-11-14 11:40:00', 1862.00, 1500.00, 0, 180.00,
	'Ópera: La Traviata', 'Estreno', 'Teatro de la Ciudad', TIMESTAMP '2027-03-14 19:30:00', 'TARJETA_CREDITO', '4111111111117788', 'GABRIELA TORRES', 1, 0, 'RPV-55821', 'del 10/03/2027 al 14/03/2027', NULL),
(1008, 'Fernando Aguilar Mora', 'fernando.aguilar@correo.example', TIMESTAMP '2026-11-15 09:15:00', 2096.00, 1800.00, 0, 216.00,
	'Circo Fantástico', 'Función familiar', 'Carpa Monumental', TIMESTAMP '2027-01-24 17:00:00', 'TARJETA_CREDITO', '5500000000005566', 'FERNANDO AGUILAR', 1, 0, 'EAD-77310', 'del 15/01/2027 al 20/01/2027', NULL),
(1009, 'Luis Navarro Peña', 'luis.navarro@correo.example', TIMESTAMP '2026-11-18 13:00:00', 1350.00, 1200.00, 0, 150.00,
	'Clásico de Fútbol', 'Jornada 15', 'Estadio Central', TIMESTAMP '2027-02-28 18:00:00', 'PAGO_EFECTIVO', '', '', 1, 1, NULL, NULL, '87000010092401202701350009');

-- Reservations to pay: 2001 OXXO, 2002 SPEI_SANTANDER (home delivery), 2003 ELEKTRA (with a
-- membership), 2004 PAGO_EFECTIVO
INSERT INTO COMPRA (TRANSACCION_VENTA_ID, NOMBRE_CLIENTE, CORREO_CLIENTE, FECHA_VENTA, TOTAL_PAGAR, MONTO, CARGO_SERVICIO, EVENTO_NOMBRE,
	PRESENTACION_NOMBRE, NOMBRE_RECINTO, FECHA_PRESENTACION, NOMBRE_SECCION, NOMBRE_ZONA_PRECIO, CLAVE_FORMA_PAGO, MERCADO_SECUNDARIO,
	CLAVE_SECRETA, CODIGO_BARRAS, FECHA_RESERVACION, FECHA_LIMITE_PAGO) VALUES
(2001, 'Verónica Salas Ibarra', 'veronica.salas@correo.example', TIMESTAMP '2027-01-17 10:00:00', 1008.00, 900.00, 108.00, 'Noche de Risas',
	'Función única', 'Teatro del Parque', TIMESTAMP '2027-02-05 21:00:00', 'Platea', 'Preferente', 'OXXO', 0, 4821, '87000020012001202701008003',
	TIMESTAMP '2027-01-17 10:00:00', TIMESTAMP '2027-01-20 23:59:00'),
(2002, 'Héctor Domínguez Rey', 'hector.dominguez@correo.example', TIMESTAMP '2027-01-18 12:00:00', 1648.00, 1400.00, 168.00, 'Cuarteto de Cuerdas',
	'Temporada de invierno', 'Sala de Conciertos', TIMESTAMP '2027-02-12 20:00:00', 'Luneta', 'Oro', 'SPEI_SANTANDER', 0, 5932, '87000020022101202701648004',
	TIMESTAMP '2027-01-18 12:00:00', TIMESTAMP '2027-01-21 23:59:00'),
(2003, 'Isabel Cruz Montes', 'isabel.cruz@correo.example', TIMESTAMP '2027-01-19 16:30:00', 1843.00, 1200.00, 144.00, 'Gran Premio de Motocross',
	'Final', 'Autódromo Sur', TIMESTAMP '2027-03-20 12:00:00', 'Tribuna B', 'General', 'ELEKTRA', 0, 6043, '87000020032201202701843009',
	TIMESTAMP '2027-01-19 16:30:00', TIMESTAMP '2027-01-22 23:59:00'),
(2004, 'Jorge Medina Solís', 'jorge.medina@correo.example', TIMESTAMP '2027-01-20 09:45:00', 851.20, 760.00, 91.20, 'Títeres de Papel',
	'Función matutina', 'Teatro Infantil', TIMESTAMP '2027-02-07 11:00:00', 'Sección A', 'General', 'PAGO_EFECTIVO', 0, 7154, '87000020042301202700851209',
	TIMESTAMP '2027-01-20 09:45:00', TIMESTAMP '2027-01-23 23:59:00');

INSERT INTO BOLETO (BOLETO_ID, TRANSACCION_VENTA_ID, REFERENCIA_PAGO, NOMBRE_RECINTO, NOMBRE_PRESENTACION, FECHA, NOMBRE_ZONA_PRECIO, NOMBRE_SECCION,
	TIPO_BOLETO, NOMBRE_FILA, NOMBRE_COLUMNA, ACCESOS, PRECIO, PRECIO_ORIGINAL, CARGO_SERVICIO, CARGO_SERVICIO_ORIGINAL, CODIGO,
	NOMBRE, EDAD, NUMERO_CORREDOR, CATEGORIA, DISTANCIA, ASEGURADO) VALUES
(100101, 1001, 'TC-88120', 'Teatro Metropolitano', 'Función de gala', TIMESTAMP '2026-12-31 20:00:00', 'Luneta', 'Luneta Central', 'ADULTO', 'F', '12', 'Puerta 2', 850.00, 850.00, 102.00, 102.00, 'PAH1001000101', '', 0, '', '', '', 0),
(100102, 1001, 'TC-88120', 'Teatro Metropolitano', 'Función de gala', TIMESTAMP '2026-12-31 20:00:00', 'Luneta', 'Luneta Central', 'ADULTO', 'F', '13', 'Puerta 2', 850.00, 850.00, 102.00, 102.00, 'PAH1001000102', '', 0, '', '', '', 0),
(100201, 1002, 'TC-88533', 'Foro del Lago', 'Día 1', TIMESTAMP '2027-02-13 16:00:00', 'General A', 'Pista', 'ADULTO', 'GA', '1', 'Acceso Norte', 1200.00, 1200.00, 144.00, 144.00, 'PAH1002000201', '', 0, '', '', '', 1),
(100202, 1002, 'TC-88533', 'Foro del Lago', 'Día 1', TIMESTAMP '2027-02-13 16:00:00', 'General A', 'Pista', 'ADULTO', 'GA', '2', 'Acceso Norte', 1200.00, 1200.00, 144.00, 144.00, 'PAH1002000202', '', 0, '', '', '', 1),
(100203, 1002, 'TC-88533', 'Foro del Lago', 'Día 1', TIMESTAMP '2027-02-13 16:00:00', 'General A', 'Pista', 'ADULTO', 'GA', '3', 'Acceso Norte', 1200.00, 1200.00, 144.00, 144.00, 'PAH1002000203', '', 0, '', '', '', 1),
(100301, 1003, 'OX-31877', 'Palacio de la Danza', 'Matiné', TIMESTAMP '2027-01-17 13:00:00', 'Balcón', 'Balcón Primero', 'ADULTO', 'B', '7', 'Puerta 1', 550.00, 550.00, 66.00, 66.00, 'PAH1003000301', '', 0, '', '', '', 0),
(100302, 1003, 'OX-31877', 'Palacio de la Danza', 'Matiné', TIMESTAMP '2027-01-17 13:00:00', 'Balcón', 'Balcón Primero', 'NIÑO', 'B', '8', 'Puerta 1', 550.00, 550.00, 66.00, 66.00, 'PAH1003000302', '', 0, '', '', '', 0),
(100401, 1004, 'PP-7Y2K99', 'Explanada Cultural', 'Noche de clausura', TIMESTAMP '2027-03-06 19:00:00', 'VIP', 'Zona VIP', 'ADULTO', 'A', '4', 'Acceso VIP', 700.00, 700.00, 84.00, 84.00, 'PAH1004000401', '', 0, '', '', '', 0),
(100402, 1004, 'PP-7Y2K99', 'Explanada Cultural', 'Noche de clausura', TIMESTAMP '2027-03-06 19:00:00', 'VIP', 'Zona VIP', 'ADULTO', 'A', '5', 'Acceso VIP', 700.00, 700.00, 84.00, 84.00, 'PAH1004000402', '', 0, '', '', '', 0),
(100501, 1005, 'TC-90014', 'Circuito Bosque Norte', 'Salida 7:00', TIMESTAMP '2027-04-11 07:00:00', 'Corredor', 'Bloque A', 'CORREDOR', '-', '-', 'Arco de salida', 500.00, 500.00, 60.00, 60.00, 'CAR1005000501', 'Ana Sofía Ruiz', 34, '2107', 'Libre Femenil', '21 km', 0),
(100502, 1005, 'TC-90014', 'Circuito Bosque Norte', 'Salida 7:00', TIMESTAMP '2027-04-11 07:00:00', 'Corredor', 'Bloque B', 'CORREDOR', '-', '-', 'Arco de salida', 500.00, 500.00, 60.00, 60.00, 'CAR1005000502', 'Tomás Ruiz Gil', 52, '1044', 'Veteranos', '10 km', 0),
(100601, 1006, 'TC-91200', 'Estadio Central', 'Jornada 15', TIMESTAMP '2027-02-28 18:00:00', 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '31', 'Túnel 4', 1000.00, 800.00, 120.00, 96.00, 'MS1006000601', '', 0, '', '', '', 0),
(100602, 1006, 'TC-91200', 'Estadio Central', 'Jornada 15', TIMESTAMP '2027-02-28 18:00:00', 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '32', 'Túnel 4', 1000.00, 800.00, 120.00, 96.00, 'MS1006000602', '', 0, '', '', '', 0),
(100701, 1007, '', 'Teatro de la Ciudad', 'Estreno', TIMESTAMP '2027-03-14 19:30:00', 'Palco', 'Palco Derecho', 'ADULTO', 'P1', '3', 'Puerta Palcos', 750.00, 750.00, 90.00, 90.00, 'RPV1007000701', '', 0, '', '', '', 0),
(100702, 1007, '', 'Teatro de la Ciudad', 'Estreno', TIMESTAMP '2027-03-14 19:30:00', 'Palco', 'Palco Derecho', 'ADULTO', 'P1', '4', 'Puerta Palcos', 750.00, 750.00, 90.00, 90.00, 'RPV1007000702', '', 0, '', '', '', 0),
(100801, 1008, '', 'Carpa Monumental', 'Función familiar', TIMESTAMP '2027-01-24 17:00:00', 'Preferente', 'Gradas Rojas', 'ADULTO', 'C', '10', 'Entrada Oriente', 900.00, 900.00, 108.00, 108.00, 'EAD1008000801', '', 0, '', '', '', 0),
(100802, 1008, '', 'Carpa Monumental', 'Función familiar', TIMESTAMP '2027-01-24 17:00:00', 'Preferente', 'Gradas Rojas', 'NIÑO', 'C', '11', 'Entrada Oriente', 900.00, 900.00, 108.00, 108.00, 'EAD1008000802', '', 0, '', '', '', 0),
(100901, 1009, 'EF-10090', 'Estadio Central', 'Jornada 15', TIMESTAMP '2027-02-28 18:00:00', 'Preferente', 'Lateral Oriente', 'ADULTO', '8', '14', 'Túnel 9', 600.00, 550.00, 75.00, 66.00, 'MS1009000901', '', 0, '', '', '', 0),
(100902, 1009, 'EF-10090', 'Estadio Central', 'Jornada 15', TIMESTAMP '2027-02-28 18:00:00', 'Preferente', 'Lateral Oriente', 'ADULTO', '8', '15', 'Túnel 9', 600.00, 550.00, 75.00, 66.00, 'MS1009000902', '', 0, '', '', '', 0),
(200101, 2001, '', 'Teatro del Parque', 'Función única', TIMESTAMP '2027-02-05 21:00:00', 'Preferente', 'Platea', 'ADULTO', 'D', '5', 'Puerta 1', 450.00, 450.00, 54.00, 54.00, '', '', 0, '', '', '', 0),
(200102, 2001, '', 'Teatro del Parque', 'Función única', TIMESTAMP '2027-02-05 21:00:00', 'Preferente', 'Platea', 'ADULTO', 'D', '6', 'Puerta 1', 450.00, 450.00, 54.00, 54.00, '', '', 0, '', '', '', 0),
(200201, 2002, '', 'Sala de Conciertos', 'Temporada de invierno', TIMESTAMP '2027-02-12 20:00:00', 'Oro', 'Luneta', 'ADULTO', 'H', '21', 'Puerta 3', 700.00, 700.00, 84.00, 84.00, '', '', 0, '', '', '', 0),
(200202, 2002, '', 'Sala de Conciertos', 'Temporada de invierno', TIMESTAMP '2027-02-12 20:00:00', 'Oro', 'Luneta', 'ADULTO', 'H', '22', 'Puerta 3', 700.00, 700.00, 84.00, 84.00, '', '', 0, '', '', '', 0),
(200301, 2003, '', 'Autódromo Sur', 'Final', TIMESTAMP '2027-03-20 12:00:00', 'General', 'Tribuna B', 'ADULTO', 'K', '40', 'Puerta 6', 600.00, 600.00, 72.00, 72.00, '', '', 0, '', '', '', 0),
(200302, 2003, '', 'Autódromo Sur', 'Final', TIMESTAMP '2027-03-20 12:00:00', 'General', 'Tribuna B', 'ADULTO', 'K', '41', 'Puerta 6', 600.00, 600.00, 72.00, 72.00, '', '', 0, '', '', '', 0),
(200401, 2004, '', 'Teatro Infantil', 'Función matutina', TIMESTAMP '2027-02-07 11:00:00', 'General', 'Sección A', 'NIÑO', 'A', '1', 'Puerta única', 380.00, 380.00, 45.60, 45.60, '', '', 0, '', '', '', 0),
(200402, 2004, '', 'Teatro Infantil', 'Función matutina', TIMESTAMP '2027-02-07 11:00:00', 'General', 'Sección A', 'ADULTO', 'A', '2', 'Puerta única', 380.00, 380.00, 45.60, 45.60, '', '', 0, '', '', '', 0);

INSERT INTO PRODUCTO (TRANSACCION_VENTA_ID, NOMBRE_PRODUCTO, SUBTIPO, TIPO, PRECIO, CONCEPTO_PAGO, MEMBRESIA) VALUES
(1001, 'Membresía Preferente Anual', 'MEMBRESIA', 'PRODUCTO', 499.00, 'MEM01', 1),
(1002, 'Boleto Seguro', 'SEGURO', 'PRODUCTO', 90.00, 'SEG01', 0),
(1002, 'Donativo Cruz Verde', 'DONATIVO', 'PRODUCTO', 20.00, 'DON01', 0),
(1007, 'Estacionamiento General', 'ESTACIONAMIENTO', 'ESTACIONAMIENTO', 182.00, 'EST01', 0),
(1008, 'Cargo por envío', 'ENVIO', 'SERVICIO', 80.00, 'ENV01', 0),
(2002, 'Cargo por envío', 'ENVIO', 'SERVICIO', 80.00, 'ENV01', 0),
(2003, 'Membresía Preferente Anual', 'MEMBRESIA', 'PRODUCTO', 499.00, 'MEM01', 1);

INSERT INTO MEMBRESIA (TRANSACCION_VENTA_ID, NOMBRE_MEMBRESIA, NUMERO_MEMBRESIA, CODIGO, VIGENCIA_INICIO, VIGENCIA_FIN, PRECIO, USUARIO_NOMBRE) VALUES
(1001, 'Membresía Preferente', 45123, 'MEM0045123', '02/11/2026', '01/11/2027', 499.00, 'Mariana López Ortega');

INSERT INTO FORMA_PAGO (TRANSACCION_VENTA_ID, CLAVE_FORMA_PAGO, TEMPLATE_FORMATO_PAGO, NUMERO_TARJETA, NOMBRE_EN_TARJETA, PARCIALIZACION,
	CLAVE_CUENTA, NUMERO_CUENTA, CLABE_INTERBANCARIA, NOMBRE_CUENTA, REFERENCIA, VIGENCIA_INICIO, VIGENCIA_FIN, REFERENCIA_PAGO) VALUES
(1001, 'TARJETA_CREDITO', ' ', '4111111111111111', 'MARIANA LOPEZ', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1002, 'TARJETA_CREDITO', ' ', '5500000000000004', 'CARLOS HERRERA', 3, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1003, 'OXXO', ' ', NULL, NULL, 1, NULL, NULL, NULL, NULL, 'OX1003778812', '08/11/2026', '11/11/2026', NULL),
(1004, 'PAYPAL', ' ', NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'PP-7Y2K99'),
(1005, 'TARJETA_CREDITO', ' ', '4000000000000002', 'ANA S RUIZ', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1006, 'TARJETA_CREDITO', ' ', '4111111111114321', 'ROBERTO CASTILLO', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1007, 'TARJETA_CREDITO', ' ', '4111111111117788', 'GABRIELA TORRES', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1008, 'TARJETA_CREDITO', ' ', '5500000000005566', 'FERNANDO AGUILAR', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(1009, 'PAGO_EFECTIVO', ' ', NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'EF-10090'),
(2001, 'OXXO', 'formatoPagoOxxo', NULL, NULL, 1, NULL, NULL, NULL, NULL, 'OX2001554410', '17/01/2027', '20/01/2027', NULL),
(2002, 'SPEI_SANTANDER', ' ', NULL, NULL, 1, 'SAN-0042', '65-50123456-7', '014180655012345678', 'Boletera Ejemplo S.A. de C.V.', 'SP2002887301', NULL, NULL, NULL),
(2003, 'ELEKTRA', ' ', NULL, NULL, 1, NULL, NULL, NULL, NULL, 'EK2003119076', '19/01/2027', '22/01/2027', NULL),
(2004, 'PAGO_EFECTIVO', 'formatoCobroEfectivo', NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'EF-20040');

INSERT INTO PUNTO_VENTA (PUNTO_VENTA_ID, TIPO, NOMBRE_PUNTO_VENTA, CIUDAD) VALUES
(1, 'PUNTO_VENTA', 'Taquilla Teatro de la Ciudad', 'Ciudad de México'),
(2, 'PUNTO_VENTA', 'Módulo Plaza Norte', 'Guadalajara'),
(3, 'TIENDA', 'Tienda Centro Histórico', 'Puebla'),
(4, 'TIENDA', 'Tienda Galerías', 'Querétaro');

INSERT INTO ENTREGA (TRANSACCION_VENTA_ID, NOMBRE, DOMICILIO, CIUDAD, ESTADO, TELEFONOS, TIPO_ENTREGA, DISPONIBILIDAD) VALUES
(1008, 'Fernando Aguilar Mora', 'Av. Reforma 221, Int. 4, Col. Juárez', 'Puebla', 'Puebla', '222 555 0101', 'Mensajería', 'Lunes a viernes de 9:00 a 18:00'),
(2002, 'Héctor Domínguez Rey', 'Calle Olmo 15, Col. Del Valle', 'Monterrey', 'Nuevo León', '81 5555 0202', 'Mensajería', 'Sábados de 10:00 a 14:00');

-- Transfer 3001: two of the tickets of 1002
INSERT INTO TRANSFERENCIA (TRANSFERENCIA_ID, TRANSACCION_VENTA_ID, NOMBRE_CLIENTE_TRANSFERIR) VALUES (3001, 1002, 'Laura Méndez Ríos');
INSERT INTO TRANSFERENCIA_BOLETO (TRANSFERENCIA_ID, BOLETO_ID) VALUES (3001, 100201), (3001, 100202);

-- Listing 7001 (two of its tickets sold to 1006) and listing 7002 (sold to 1009, paid PAGO_EFECTIVO)
INSERT INTO LISTADO (LISTADO_ID, NOMBRE_CLIENTE, CORREO_CLIENTE, FECHA_LISTADO, NOMBRE_EVENTO, PRESENTACION_NOMBRE, NOMBRE_RECINTO,
	FECHA_PRESENTACION, FECHA_PAGO_VENDEDOR, DIAS_HABILES_PAGO_LISTADO, TOTAL_BOLETOS, COMISION_SB, DINERO_RECIBIR, GANANCIA, IMPUESTOS,
	TOTAL_COMPRA, TOTAL_VENTA, PRECIO_VENTA_SIN_CXS) VALUES
(7001, 'Jorge Ramírez Soto', 'jorge.ramirez@correo.example', TIMESTAMP '2026-10-20 14:10:00', 'Clásico de Fútbol', 'Jornada 15', 'Estadio Central',
	TIMESTAMP '2027-02-28 18:00:00', TIMESTAMP '2027-03-07 18:00:00', '5', 4000.00, 240.00, 1760.00, 400.00, 38.40, 2240.00, 2000.00, 2000.00),
(7002, 'Patricia Olvera Gómez', 'patricia.olvera@correo.example', TIMESTAMP '2026-10-25 09:30:00', 'Clásico de Fútbol', 'Jornada 15', 'Estadio Central',
	TIMESTAMP '2027-02-28 18:00:00', TIMESTAMP '2027-03-09 18:00:00', '7', 1200.00, 150.00, 1050.00, 100.00, 24.00, 1350.00, 1200.00, 1200.00);

INSERT INTO BOLETO_LISTADO (LISTADO_ID, TRANSACCION_VENTA_ID, TRANSACCION_COMPRA_ID, NOMBRE_ZONA, NOMBRE_SECCION, TIPO_BOLETO, NOMBRE_FILA,
	NOMBRE_COLUMNA, PRECIO_COMPRA, PRECIO_ACTUAL, PRECIO_FINAL_ACTUAL, CLAVE_ESTATUS, TIPO_REV_BENEFICIO, VALOR_REV_BENEFICIO) VALUES
(7001, 950, 1006, 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '31', 800.00, 1000.00, 1120.00, 'VENDIDO', 'NINGUNO', 0),
(7001, 950, 1006, 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '32', 800.00, 1000.00, 1120.00, 'VENDIDO', 'NINGUNO', 0),
(7001, 950, NULL, 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '33', 800.00, 1000.00, 1120.00, 'LISTADO', 'NINGUNO', 0),
(7001, 950, NULL, 'Cabecera', 'Cabecera Sur', 'ADULTO', '20', '34', 800.00, 1000.00, 1120.00, 'LISTADO', 'NINGUNO', 0),
(7002, 960, 1009, 'Preferente', 'Lateral Oriente', 'ADULTO', '8', '14', 550.00, 600.00, 675.00, 'APARTADO', 'DESCUENTO', 25.00),
(7002, 960, 1009, 'Preferente', 'Lateral Oriente', 'ADULTO', '8', '15', 550.00, 600.00, 675.00, 'APARTADO', 'DESCUENTO', 25.00);

-- Raffle winner of 1001; its redemption is read from a purchase (OBTENER_REDENCION_PRC)
INSERT INTO CUPON_SORTEO (TRANSACCION_VENTA_ID, NOMBRE_SORTEO, NOMBRE_GANADOR, CORREO_ELECTRONICO, FECHA_NACIMIENTO, CIUDAD_NACIMIENTO,
	CLAVE_CURP, CLAVE_RFC, GENERO, NOMBRE_EVENTO, PRESENTACION_NOMBRE, FECHA_PRESENTACION, FECHA_ENTREGA, FECHA_PAGADA, CODIGO_ACTIVACION,
	CODIGO_BARRAS, NUMERO_TARJETA, VIGENCIA_INICIO, VIGENCIA_FIN, MONTO, POLITICAS, CORREO_MC_BCC) VALUES
(1001, 'Gran Final de Temporada', 'Mariana López Ortega', 'mariana.lopez@correo.example', '14/05/1990', 'Toluca', 'LOOM900514MMCPRR08',
	'LOOM900514AB1', 'F', 'Gala de Año Nuevo', 'Función de gala', '31/12/2026', '20/12/2026', '02/11/2026', 'ACT1001X7', 'SRT1001000017',
	'4111111111111111', '01/12/2026', '31/12/2026', 2403.00, 'http://localhost/sorteos/terminos', 'promociones@tarjeta.example,auditoria@tarjeta.example');

-- Suites: owner 501 with suite 61 and reservation 71 for event 801, presentation 901
INSERT INTO USUARIO (USUARIO_ID, NOMBRE, LOGIN, CORREO_ELECTRONICO) VALUES
(501, 'Alberto Garza Treviño', 'agarza', 'alberto.garza@correo.example');
INSERT INTO EVENTO (EVENTO_ID, NOMBRE_EVENTO, NOMBRE_RECINTO, NOMBRE_CIUDAD) VALUES
(801, 'Final de Básquetbol', 'Arena del Norte', 'Monterrey');
INSERT INTO PRESENTACION (PRESENTACION_ID, EVENTO_ID, PRESENTACION_NOMBRE, FECHA) VALUES
(901, 801, 'Juego 7', TIMESTAMP '2027-05-22 20:30:00');
INSERT INTO SUITE (SUITE_ID, NOMBRE_SUITE, USUARIO_ID, NOMBRE_SECCION) VALUES (61, 'Suite Platino 12', 501, 'Suites Nivel 2');
INSERT INTO RESERVACION_SUITE (RESERVACION_ID, USUARIO_ID, EVENTO_ID, SUITE_ID) VALUES (71, 501, 801, 61);

-- Twenty seats of suite 61; the first two already issued (transaction 900000) and sent with invitation 1
INSERT INTO LUGAR_SUITE (BOLETO_ID, LUGAR_ID, SUITE_ID, PRESENTACION_ID, NOMBRE_ZONA_PRECIO, NOMBRE_FILA, NOMBRE_COLUMNA, ACCESOS, PRECIO, CARGO_SERVICIO)
SELECT 6100 + X, 610 + X, 61, 901, 'Suite', 'S' || ((X - 1) / 10 + 1), CAST(MOD(X - 1, 10) + 1 AS VARCHAR), 'Elevador Suites', 1500.00, 180.00
FROM SYSTEM_RANGE(1, 20);
UPDATE LUGAR_SUITE SET TRANSACCION_VENTA_ID = 900000, RESERVACION_ID = 71, FOLIO = LUGAR_ID, FECHA_IMPRESION = TIMESTAMP '2027-05-01 12:00:00',
	CODIGO = 'ST00900000' || LUGAR_ID WHERE BOLETO_ID IN (6101, 6102);

INSERT INTO ESTACIONAMIENTO (ESTACIONAMIENTO_ID, PRESENTACION_ID, NOMBRE_ESTACIONAMIENTO, PRECIO, CUPO) VALUES
(41, 901, 'Estacionamiento Norte', 150.00, 40);
INSERT INTO BOLETO_ESTACIONAMIENTO (BOLETO_ESTACIONAMIENTO_ID, ESTACIONAMIENTO_ID, TRANSACCION_VENTA_ID, SUITE_ID, FOLIO_CONSECUTIVO, CODIGO) VALUES
(5000, 41, 900000, 61, 1, 'EST0090000001');

INSERT INTO INVITACION (TRANSFERENCIA_BOLETO_ID, USUARIO_ID, EVENTO_ID, PRESENTACION_ID, SUITE_ID, SECCION_ID, NOMBRE, CORREO_ELECTRONICO,
	NOTA_PERSONAL, CANTIDAD, CANTIDAD_ESTACIONAMIENTO, ESTACIONAMIENTO_ID, CLAVE_ESTATUS_TRANSFERENCIA) VALUES
(1, 501, 801, 901, 61, 61, 'Sofía Treviño Lara', 'sofia.trevino@correo.example', 'Te espero en la suite, llega temprano.', 2, 1, 41, 'INVITADA');
INSERT INTO BOLETO_INVITACION (TRANSFERENCIA_BOLETO_ID, PRESENTACION_ID, BOLETO_ID, CODIGO, TIPO, TRANSACCION_VENTA_ID) VALUES
(1, 901, 6101, 'ST00900000611', '0', 0),
(1, 901, 6102, 'ST00900000612', '0', 0),
(1, 901, 5000, 'EST0090000001', '1', 900000);
