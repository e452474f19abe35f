/*
 * Integer type codes for modular page components. The values 1 to 18 are all distinct, and four of
 * them have descriptive names.
 */
package cn.teldavel.symall.core;

/**
 * 模块化组件类型
 */
public interface Components {
	int NAVIGATION = 3;
	int NOTICE = 1;
	int BANNER = 2;
	int TITLE = 4;
	int TYPE5 = 5;
	int TYPE6 = 6;
	int TYPE7 = 7;
	int TYPE8 = 8;
	int TYPE9 = 9;
	int TYPE10 = 10;
	int TYPE11 = 11;
	int TYPE12 = 12;
	int TYPE13 = 13;
	int TYPE14 = 14;
	int TYPE15 = 15;
	int TYPE16 = 16;
	int TYPE17 = 17;
	int TYPE18 = 18;
}
