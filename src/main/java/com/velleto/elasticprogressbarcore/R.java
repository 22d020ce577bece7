package com.velleto.elasticprogressbarcore;

public final class R {

	public static final class attr {

		public static final int back_line_color = 2130772230;

		public static final int bubble_color = 2130772232;

		public static final int front_line_color = 2130772231;

		public static final int text_color = 2130772233;
	}

	public static final class color {

		public static final int back_line = 2131492871;

		public static final int bubble_color = 2131492888;

		public static final int front_line = 2131492955;

		public static final int text_color = 2131493027;
	}

	public static final class string {

		public static final int done = 2131230781;

		public static final int failed = 2131230783;
	}

	public static final class styleable {

		public static final int[] ElasticProgressBar = { 2130772230,
				2130772231, 2130772232, 2130772233 };

		public static final int ElasticProgressBar_back_line_color = 0;

		public static final int ElasticProgressBar_bubble_color = 2;

		public static final int ElasticProgressBar_front_line_color = 1;

		public static final int ElasticProgressBar_text_color = 3;
	}
}
