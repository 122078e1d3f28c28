package com.david.ajustes;

/** Clase con todos los ajustes existentes en la aplicacion **/
public class Ajustes {
	/**
	 * All seven fields are static, so every Ajustes instance and every caller share one set of
	 * values; the last write wins.
	 */
	private static int x; // Coordenada x del punto de representación
	private static int y; // Coordenada y del punto de representación
	private static int longitud; // Longitud espacio en pantalla
	private static int velocidad; // Velocidad del paso a paso
	private static boolean inicio; // Activa la muestra inicial en la representacion
	private static int problema; // Último problema resuelto por el usuario
	private static int pantalla; // Último tema cargado por el usuario
	
	/**
	 * Indica los ajustes que tiene el usuario en nuestro programa, dichos ajustes son:
	 *@param px Punto x de representacion.
	 *@param py Punto y de representacion.
	 *@param l radio del espcio en pantalla que se representara.
	 *@param v velocidad del paseo a paso.
	 *@param i si se cargará la muestra inicial.
	 *@param p último problema resuelto por el usuario.
	 *@param pt último tema cargado por el usuario.
	 */
	public Ajustes(int px, int py, int l, int v, boolean i,int p,int pt) {
	x = px;
	y=py;
	longitud=l;
	velocidad=v;
	inicio=i;
	problema=p;
	pantalla=pt;
	}
	
	/**
	 * Readers such as PantallaPreferencias take these values as current and do not re-read them
	 * from stored preferences.
	 */
	public static int getx(){
		return x;
	}
	public static int gety(){
		return y;
	}
	public static int getlongitud(){
		return longitud;
	}
	public static void setx(int p){
		x=p;
	}
	public static void sety(int p){
		y=p;
	}
	public static void setlongitud(int p){
		longitud=p;
	}
	public static int getvelocidad(){
		return velocidad;
	}
	public static void setvelocidad(int v){
		velocidad=v;
	}
	public static boolean getinicio(){
		return inicio;
	}
	public static void setinicio(boolean i) {
		inicio=i;
	}
	public static int getproblema() {
		return problema;
	}
	public static void setproblema(int p){
		problema=p;
	}
	public static int getpantalla () {
		return pantalla;
	}
	public static void setpantalla(int pt) {
		pantalla=pt;
	}
}
