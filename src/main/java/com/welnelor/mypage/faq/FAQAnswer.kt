/*
 * Renders the static FAQ answer bodies as public composables that take no parameters and hold no
 * state. Each one stacks localized strings, drawables and design-system icons in a Column. Every
 * answer draws its prose through the private FAQAnswerTitle and FAQAnswerText helpers at the
 * bottom, and the status table also uses the FAQColor* helpers and FAQDivider, so changing a
 * helper restyles all answers at once. Text and images are resolved through stringResource and
 * painterResource at composition time. Vertical spacing comes either from
 * Arrangement.spacedBy(20.dp) or, where a column uses Arrangement.Top, only from Spacers placed
 * between children.
 */
package com.welnelor.mypage.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import com.welnelor.design.component.gray25
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import com.welnelor.design.component.IconSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welnelor.design.component.gray71
import com.welnelor.design.component.QTextView

/**
 * Lays out an illustration followed by six title-and-text groups, where the fifth group has two
 * text blocks. spacedBy(20.dp) puts the same 20dp gap between every pair of children, titles and
 * their own text included. With 14 children the column therefore holds 13 gaps, 260dp of spacing
 * in all. Groups are told apart only by the weight difference between FAQAnswerTitle and
 * FAQAnswerText.
 */
@Composable
fun FAQEnergyFlowAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // fillMaxWidth with 42dp of horizontal padding leaves the image 84dp narrower than the
        // column, and ContentScale.FillWidth scales the drawable to that width, taking the height
        // from its aspect ratio. In a 360dp column the drawn width is 276dp. A null
        // contentDescription marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_answer_energyflow),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 42.dp),
            contentScale = ContentScale.FillWidth,
        )

        // Resource ids run in order from 1_1 to 1_13. Adding a group means adding a title/text
        // pair; its 20dp gaps come from spacedBy without any Spacer.
        FAQAnswerTitle(stringResource(R.string.app_answer_1_1))
        FAQAnswerText(stringResource(R.string.app_answer_1_2))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_3))
        FAQAnswerText(stringResource(R.string.app_answer_1_4))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_5))
        FAQAnswerText(stringResource(R.string.app_answer_1_6))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_7))
        FAQAnswerText(stringResource(R.string.app_answer_1_8))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_9))
        FAQAnswerText(stringResource(R.string.app_answer_1_10))
        // A second text block under the same title; spacedBy puts it 20dp below the first, the
        // same gap that separates groups.
        FAQAnswerText(stringResource(R.string.app_answer_1_11))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_12))
        FAQAnswerText(stringResource(R.string.app_answer_1_13))
    }
}
/**
 * Two paragraphs separated only by the column's 20dp spacedBy gap, with no title or image.
 */
@Composable
fun FAQChangePasswordAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        FAQAnswerText(stringResource(R.string.re_10))
        FAQAnswerText(stringResource(R.string.re_11))
    }
}

/**
 * The column centers its children horizontally, so the fixed-size QIcon sits in the middle of the
 * column whatever the screen width.
 */
@Composable
fun FAQSecondPasswordAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        FAQAnswerText(stringResource(R.string.account_answer_3))

        // The icon gets an explicit 304 by 312dp size and does not scale with the column;
        // Modifier.size is still bounded by the constraints the parent passes down.
        QIcon(
            QIcons.SmartThingsGuide1,
            modifier = Modifier.size(
                width = 304.dp,
                height = 312.dp
            )
        )

    }
}

/**
 * Arrangement.Top adds no automatic gaps, so all vertical spacing comes from the Spacers: 20dp
 * after the intro, then 40dp above each title and 12dp between a title and its screenshot.
 * Children with no Spacer between them, such as the first title and the text right below it, sit
 * flush against each other.
 */
@Composable
fun FAQBackupAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_2_1)
        )
        Spacer(modifier = Modifier.height(20.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_2)
        )
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_4)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // These screenshots have no fillMaxWidth or content scale, unlike the energy-flow image.
        // They use Image's default ContentScale.Fit at their intrinsic size and shrink only when
        // wider than the column minus 64dp of horizontal padding. The column aligns them to the
        // start edge.
        Image(
            painter = painterResource(id = R.drawable.ic_answer_bottom_nav),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_storage),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_tab_battery),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_6)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_battery_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_backup),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        // The column ends on a title with no image after it, so this last 40dp spacer separates
        // the final screenshot from that closing title.
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_8)
        )
    }
}

/**
 * Follows the same Top-arranged pattern as FAQBackupAnswer: two intro paragraphs stacked flush, a
 * 20dp gap, then title and screenshot pairs, each preceded by 40dp and split by 12dp. It shows the
 * ic_answer_bottom_nav and ic_answer_energy_storage drawables and the app_answer_3_4 and
 * app_answer_3_5 strings that FAQBackupAnswer also uses, so editing those resources changes both
 * answers.
 */
@Composable
fun FAQEnergyModeAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_1)
        )
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_2)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // These two titles follow each other with no Spacer, so they render as adjacent lines with
        // no gap.
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_3)
        )
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_4)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_bottom_nav),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_storage),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_6)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_tab_inverter),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_inverter_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_8)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_select_mode),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_9)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_faq_inverter_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        // The trailing 40dp spacer after the last screenshot gives this column a bottom margin,
        // whereas FAQBackupAnswer ends directly on a title.
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Four paragraphs stack flush because the column is Top-arranged and no Spacer separates them; a
 * single 40dp gap then leads to the illustration.
 */
@Composable
fun FAQNotUploadedAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(stringResource(R.string.app_answer_4_1))
        FAQAnswerText(stringResource(R.string.re_57))
        FAQAnswerText(stringResource(R.string.re_58))
        FAQAnswerText(stringResource(R.string.app_answer_4_2))

        Spacer(modifier = Modifier.height(40.dp))

        // A bare Modifier keeps the image at its intrinsic size, starting at the left edge. The
        // default ContentScale.Fit shrinks it only if the column is narrower than the drawable.
        Image(
            modifier = Modifier,
            painter = painterResource(R.drawable.ic_answer_inquiry),
            contentDescription = null
        )
    }
}

/**
 * Built in two halves, turning on and turning off. Each half is a title, 20dp, an intro paragraph
 * and numbered steps, then captioned screenshots, each preceded by 12dp and followed by 40dp. A
 * gray25 divider with 40dp on both sides separates the halves.
 */
@Composable
fun FAQTurnOnOffAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerTitle(stringResource(R.string.product_answer_1_1))
        Spacer(modifier = Modifier.height(20.dp))
        FAQAnswerText(stringResource(R.string.product_answer_1_2))
        // The numbered steps are literal strings rather than resources, so they are edited in this
        // file and the locale does not change them.
        FAQAnswerText("1. Turning on the AC circuit breaker.")
        FAQAnswerText("2. Turning on the PV switch.")

        Spacer(modifier = Modifier.height(12.dp))

        // background is applied before padding, so the gray25 fill also covers the 16dp padding
        // and frames the image. Reversing the order would paint only behind the image and leave
        // the padding transparent.
        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_on1),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Each caption is a FAQAnswerText followed by 12dp and the screenshot it describes.
        FAQAnswerText(stringResource(R.string.product_answer_1_3))

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_on2),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        // This divider takes its colour from the theme's gray25, whereas FAQDivider in the status
        // table uses a fixed colour literal.
        HorizontalDivider(color = MaterialTheme.colorScheme.gray25)

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerTitle(stringResource(R.string.product_answer_1_4))

        Spacer(modifier = Modifier.height(20.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_5))
        FAQAnswerText("1. Turning off the battery DC switch.")

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off1),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_6))

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off2),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_7))

        Spacer(modifier = Modifier.height(12.dp))

        // Only this last image puts fillMaxWidth ahead of background, so its gray25 panel spans
        // the whole column width. The drawable inside keeps Image's default Fit scaling and Center
        // alignment, so it is centered within that panel.
        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off3),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )
    }
}

// Status colour table: each section lists an indicator colour and what its states mean.
@Composable
fun FAQSystemStatusAnswer() {
    // Builds a two-column table: intro text, a divider, a header row, another divider, then seven
    // colour sections. Each section is wrapped in a Column with 20dp vertical padding, and the
    // sections are separated by FAQDivider, eight dividers in all with none after the last
    // section. The header and every state row split their width with weights 0.35 and 0.65, so the
    // description column stays aligned with its header at any width.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        FAQAnswerText(
            text = stringResource(R.string.product_answer_2_1),
        )
        Spacer(modifier = Modifier.height(20.dp))

        FAQDivider()

        // The 11.5dp vertical padding makes the header row 23dp taller than its text.
        Row(
            modifier = Modifier
                .padding(vertical = 11.5.dp)
        ) {
            // Both header cells are weighted, so the weights alone divide the full row: in a 320dp
            // row the left header gets 112dp and the right one 208dp.
            FAQColorHeader(
                text = stringResource(id = R.string.product_answer_2_2),
                modifier = Modifier.weight(0.35f)
            )
            FAQColorHeader(
                text = stringResource(id = R.string.product_answer_2_3),
                modifier = Modifier.weight(0.65f)
            )
        }

        FAQDivider()

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            // The section title row has no weights; the icon, an 8dp gap and the title are packed
            // from the start edge.
            Row {
                QIcon(icon = QIcons.SkyBlueSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_4))
            }
            // 18dp separates a section title from its first state row, while 16dp separates one
            // state row from the next.
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                // The weight is applied before the padding, so the 24dp start inset comes out of
                // the left cell's share. With a 112dp cell, 88dp remain for the icon, the 8dp gap
                // and the state label, which indents state rows relative to the section title.
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.SkyBlueSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    // The left column reuses product_answer_2_5 in the first row of every section
                    // and product_answer_2_6 in the second. The description on the right differs
                    // per row.
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The description is given exactly the remaining 0.65 share of the row's width,
                // the same share as the right header cell.
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_7),
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.SkyBlueFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_8),
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.MagentaSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_19))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.MagentaSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Magenta solid has its own description resource, separate from the sky-blue
                // rows.
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_9),
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.MagentaFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_10),
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.GreenSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_20))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.GreenSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_11),
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.GreenFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_12),
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        // This section has only one state row, so it has no 16dp spacer and no second row.
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.BlueSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_21))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.BlueSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_13),
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.RedSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_22))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.RedSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The red and yellow descriptions are literal strings, some joined from pieces,
                // rather than resources. They therefore do not change with the locale and must be
                // edited in this file.
                FAQColorText(
                    text = "Major and minor " +
                            "error status",
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.RedFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = "Critical error status",
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.YellowSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_23))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.YellowSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = "Setup in progress",
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.YellowFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = "Connecting to the " +
                            "network",
                    modifier = Modifier.weight(.65f)
                )
            }
        }

        FAQDivider()

        // The last section also has a single state row and no divider follows it, so the table
        // ends on this section's 20dp bottom padding.
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(icon = QIcons.WhiteSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_24))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(icon = QIcons.WhiteFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_18),
                    modifier = Modifier.weight(.65f)
                )
            }
        }

    }
}

/**
 * Shows two paragraphs from re_55 and re_56 separated by an explicit 20dp Spacer, since the Top
 * arrangement adds no gap of its own.
 */
@Composable
fun FAQPowerOutageAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            FAQAnswerText(
                stringResource(R.string.re_55)
            )

            Spacer(modifier = Modifier.height(20.dp))

            FAQAnswerText(
                stringResource(R.string.re_56)
            )
    }
}

/**
 * The lightest of the three 12sp table styles, used for state labels and descriptions. It accepts
 * a modifier so that callers can pass the Row weight for the description cell.
 */
@Composable
private fun FAQColorText(text: String, modifier: Modifier = Modifier) =
    QTextView(
        modifier = modifier,
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71
    )

/**
 * Differs from FAQColorText only in its Normal weight, so the header labels read slightly heavier
 * than the rows below them.
 */
@Composable
private fun FAQColorHeader(text: String, modifier: Modifier = Modifier) =
    QTextView(
        modifier = modifier,
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71
    )

/**
 * Medium-weight section title. It takes no modifier, so it is placed only in the unweighted title
 * rows.
 */
@Composable
private fun FAQColorTitle(text: String) =
    QTextView(
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71
    )

/**
 * Table separator whose colour is a fixed ARGB literal rather than a colorScheme entry, so unlike
 * the gray25 dividers elsewhere it does not change with the theme.
 */
@Composable
private fun FAQDivider() {
    HorizontalDivider(
        color = Color(0xFFF6F6F6)
    )
}

/**
 * Body text for every answer: 14sp, Light weight, with a 22sp line height. FAQAnswerTitle differs
 * only in weight, so switching a block between title and text changes its weight but not its size
 * or line spacing.
 */
@Composable
private fun FAQAnswerText(text: String) =
    QTextView(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 22.sp,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71
    )

/**
 * Medium weight is the only thing that marks a title, with no size step. The spacing around titles
 * therefore comes entirely from the callers' Spacers or spacedBy.
 */
@Composable
private fun FAQAnswerTitle(text: String) =
    QTextView(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71
    )
