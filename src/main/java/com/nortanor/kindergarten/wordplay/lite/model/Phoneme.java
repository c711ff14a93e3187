/*
 * Enumerates sound units and maps each one to a raw audio clip and to the letters shown for it.
 * Many constants with an underscore suffix reuse another constant's clip: IY, IY_E, IY_EA, IY_EE,
 * IY_IE and IY_Y all play R.raw.iy, while spelling gives each its own letters. rawResourceId
 * throws for constants that lack a clip. spelling never throws and falls back to the lowercase
 * constant name.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import com.nortanor.kindergarten.wordplay.lite.R;

public enum Phoneme implements Sound {

	FL, CL, SL, PL, BL, GL,
	SN, ST, SW, SK, SK_SC, SM, SP,
	CR, FR, BR, TR, GR, DR, PR,
	LT, NK, LF, NT, MP, FT, LD, ND,
	R_AR, R_OR, R_UR, R_ER, R_IR,

	AO, AO_O, AO_A, AA,
	IY, IY_E, IY_EA, IY_EE, IY_IE, IY_Y,
	UW, UW_OO, UW_U,
	EH, IH,
	UH, UH_OO,
	AH, AH_U, AH_A, AX,
	AE, AE_A, EY, EY_A, EY_AI, EY_AY, AY, AY_I, AY_IE, AY_IGH, AY_Y,
	OW, OW_O, OW_OA, OW_OE, AW, AW_OU, AW_OW, OY, OY_OI,
	KN, LF_SILENT, WR, MB, LK,
	ER, AXR, EH_R, UH_R, AO_R, AA_R, IH_R,

	P, PP, B, T, TT, TS, D, DD, DY,
	K, K_C, K_CK, G, CH, JH, JH_G,
	F, F_GH, F_PH, V, TH, TH_2, DH,
	S, SS, S_C, Z, SH, ZH, HH, X, M, MM,
	EM, N, EN, NG, ENG, L, LL, EL, RR, DX, NX,
	Y, W, WH, Q,

	LONG_U, SILENT, SILENT_E, ZE, BRA,

	ONE_SYL, TWO_SYL, THREE_SYL;

	@Override
	public int rawResourceId() {
		int resourceId = R.raw.ay;
		// Stacked labels such as AY through AY_Y fall through to one assignment, which works the
		// same as repeating the case body for each label.
		switch (this) {
			case AO: resourceId = R.raw.ao; break;
			case AO_O:   resourceId = R.raw.ao; break;
			case AO_A: resourceId = R.raw.ao; break;
			// AA_R shares the ar clip with R_AR rather than using the aa clip of AA.
			case AA_R: resourceId = R.raw.ar; break;
			case AA: resourceId = R.raw.aa; break;

			case IY: resourceId = R.raw.iy; break;
			case IY_E: resourceId = R.raw.iy; break;
			case IY_EA: resourceId = R.raw.iy; break;
			case IY_EE: resourceId = R.raw.iy; break;
			case IY_IE:   resourceId = R.raw.iy; break;
			case IY_Y: resourceId = R.raw.iy; break;
 
			case UH: resourceId = R.raw.uh; break;
			case UH_OO: resourceId = R.raw.uh; break;
			case AH_U: resourceId = R.raw.ah; break;
			case AH: resourceId = R.raw.ah; break;
			case AH_A: resourceId = R.raw.ah; break;

			case UW: resourceId = R.raw.uw; break;
			case UW_OO: resourceId = R.raw.uw; break;
			case UW_U:   resourceId = R.raw.uw; break;
			case EH: resourceId = R.raw.eh; break;
			case IH: resourceId = R.raw.ih; break;
			case AE: resourceId = R.raw.ae; break;
			case AE_A: resourceId = R.raw.ae; break;
			case EY: resourceId = R.raw.ey; break;
			case EY_A: resourceId = R.raw.ey; break;
			case EY_AI: resourceId = R.raw.ey; break;
			case EY_AY: resourceId = R.raw.ey; break;
			case AY: 
			case AY_I: 
			case AY_IE: 
			case AY_IGH: 
			case AY_Y: resourceId = R.raw.ay; break;
			case OW: resourceId = R.raw.ow; break;
			case OW_O: resourceId = R.raw.ow; break;
			case OW_OA: resourceId = R.raw.ow; break;
			case OW_OE: resourceId = R.raw.ow; break;
			case AW: resourceId = R.raw.aw; break;
			case AW_OU: resourceId = R.raw.aw; break;
			case AW_OW: resourceId = R.raw.aw; break;
			case OY: resourceId = R.raw.oy; break;
			case OY_OI: resourceId = R.raw.oy; break;

			case ER: resourceId = R.raw.er; break;
			case R_AR:   resourceId = R.raw.ar; break;
			case R_OR: resourceId = R.raw.or; break;
			// R_IR, R_UR and R_ER share the er clip of ER, while R_OR and R_AR each get their own
			// clip.
			case R_IR: resourceId = R.raw.er; break;
			case R_UR: resourceId = R.raw.er; break;
			case R_ER: resourceId = R.raw.er; break;
			// EH_R, AO_R and AXR each have a dedicated clip rather than sharing the clip of EH, AO
			// or AX.
			case EH_R: resourceId = R.raw.ehr; break;
			case AO_R: resourceId = R.raw.aor; break;
			case AXR: resourceId = R.raw.axr; break;
			case AX: resourceId = R.raw.ax; break;


			case P: resourceId = R.raw.p; break;
			case PP:   resourceId = R.raw.p; break;

			case B: resourceId = R.raw.b; break;

			case T: resourceId = R.raw.t; break;
			case TT: resourceId = R.raw.t; break;

			case D: resourceId = R.raw.d; break;
			case DD: resourceId = R.raw.d; break;
			// DY plays R.raw.ddd, not the d clip used by D and DD.
			case DY: resourceId = R.raw.ddd; break;

			case K: resourceId = R.raw.k; break;
			case K_C: resourceId = R.raw.k; break;
			case K_CK:   resourceId = R.raw.k; break;

			case G: resourceId = R.raw.g; break;

			case CH: resourceId = R.raw.ch; break;

			case JH   : resourceId = R.raw.jh; break;
			case JH_G   : resourceId = R.raw.jh; break;

			case F: resourceId = R.raw.f; break;
			case F_GH: resourceId = R.raw.f; break;
			case F_PH: resourceId = R.raw.f; break;

			case V: resourceId = R.raw.v; break;

			// DH has a clip, but TH and TH_2 have no case, so they reach the throwing default.
			case DH: resourceId = R.raw.dh; break;
			case S: resourceId = R.raw.s; break;
			case SS:   resourceId = R.raw.s; break;
			case S_C: resourceId = R.raw.s; break;

			case Z: resourceId = R.raw.z; break;

			case SH: resourceId = R.raw.sh; break;

			case ZH: resourceId = R.raw.zh; break;

			case HH: resourceId = R.raw.hh; break;
			case X: resourceId = R.raw.x; break;
			case M: resourceId = R.raw.m; break;
			case MM:   resourceId = R.raw.m; break;
			case EM: resourceId = R.raw.em; break;

			case N: resourceId = R.raw.n; break;
			case NG: resourceId = R.raw.ng; break;
			case ENG: resourceId = R.raw.eng; break;
			case EN: resourceId = R.raw.en; break;
			case L: resourceId = R.raw.l; break;
			case LL:   resourceId = R.raw.l; break;
			case RR: resourceId = R.raw.rr; break;

			case Q: resourceId = R.raw.q; break;
			case W: resourceId = R.raw.w; break;
			// WH reuses the w clip, so its audio matches W, while spelling still returns "wh".
			case WH: resourceId = R.raw.w; break;
			case Y: resourceId = R.raw.y; break;

			// SILENT_E shares the silent clip; its spelling is "e".
			case SILENT: resourceId = R.raw.silent; break;
			case SILENT_E: resourceId = R.raw.silent; break;

			// Reached by the consonant blends (FL through ND, SK_SC included), KN, WR, MB, LK,
			// LF_SILENT, UH_R, IH_R, TS, TH, TH_2, EL, DX, NX, LONG_U, ZE, BRA and the three
			// syllable markers. Callers must avoid asking these for audio or be ready to catch the
			// RuntimeException.
			default: throw new RuntimeException("No such sound");

		}

		return resourceId;
	}

	@Override
	public String spelling() {
		// Explicit cases supply letters that differ from the lowercase constant name. Every other
		// constant takes the default.
		String spelling;
        switch (this) {

            case AA_R: spelling = "ar"; break;
            case AE_A: spelling = "a"; break;
            case AH_U: spelling = "u"; break;
            // AH returns "u", the same as AH_U, instead of "ah".
            case AH: spelling = "u"; break;
            case AH_A: spelling = "a"; break;
            case AO_O: spelling = "o"; break;
            case AO_A: spelling = "a"; break;  // warm

            case IH: spelling = "i"; break;
            case EH: spelling = "e"; break;  // went

            case UW_OO: spelling = "oo"; break;
            case UH_OO: spelling = "oo"; break;
            case SILENT_E: spelling = "e"; break;

            case EY_AY: spelling = "ay"; break;
            case EY_AI: spelling = "ai"; break;
            case EY_A: spelling = "a"; break;

            case AY_Y: spelling = "y"; break; // cry

            case AY_IGH: spelling = "igh"; break;
            case AY_I: spelling = "i"; break;  // find
            case AY_IE: spelling = "ie"; break;


            case IY_IE: spelling = "ie"; break;    // grief, believe, chief
            case IY_Y: spelling = "y"; break;
            case IY_EE: spelling = "ee"; break;    // see, deep
            case IY_EA: spelling = "ea"; break;    // leap
            case IY_E: spelling = "e"; break;    // these

            case F_GH: spelling = "gh"; break;    // rough
            case F_PH: spelling = "ph"; break;    // phone

            // K_C returns "c", while plain K falls to the default and gives "k".
            case K_C: spelling = "c"; break;    // car
            case K_CK: spelling = "ck"; break;    // back
            case JH_G: spelling = "g"; break;    // gem

            case S_C: spelling = "c"; break;
            case SK_SC: spelling = "sc"; break;
            case LF_SILENT: spelling = "lf"; break;

            // JH and HH return single letters instead of the "jh" and "hh" the default would give.
            case JH: spelling = "j"; break;
            case HH: spelling = "h"; break;

            case OY_OI: spelling = "oi"; break;

            case OW_O: spelling = "o"; break;    // old
            case OW_OA: spelling = "oa"; break;    // oat
            case OW_OE: spelling = "oe"; break;

            case AW_OU: spelling = "ou"; break;
            case AW_OW: spelling = "ow"; break;

            // R_AR returns the same "ar" as AA_R.
            case R_AR: spelling = "ar"; break;
            case R_OR: spelling = "or"; break;
            case R_IR: spelling = "ir"; break;
            case R_UR: spelling = "ur"; break;
            case R_ER: spelling = "er"; break;

            // RR shows one r, and LONG_U shows u even though it has no audio clip.
            case RR: spelling = "r"; break;
            case LONG_U: spelling = "u"; break;

            // Worked examples: SH gives "sh" and ST gives "st". Underscores survive, so TH_2 gives
            // "th_2", AO_R gives "ao_r" and ONE_SYL gives "one_syl".
            default: spelling = String.valueOf(this).toLowerCase(); break;
		}

		return spelling;
	}
}
