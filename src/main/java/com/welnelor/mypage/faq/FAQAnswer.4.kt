package com.welnelor.mypage.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

// Status colour table: each section lists an indicator colour and what its states mean.
@Composable
fun FAQSystemStatusAnswer() {
    // The column fills the parent width so the weighted rows inside it divide the full width
    // between the two columns.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // This is the intro paragraph shown above the table. The 20dp spacer separates it from the
        // first divider.
        FAQAnswerText(
            text = stringResource(R.string.product_answer_2_1),
        )
        Spacer(modifier = Modifier.height(20.dp))

        // A divider sits above the header, below it, and between every colour section. Each
        // section is one Column, so adding a colour means adding one Column and one divider.
        FAQDivider()

        // The 11.5dp vertical padding gives the header row 23dp of space in total, between the two
        // dividers.
        Row(
            modifier = Modifier
                .padding(vertical = 11.5.dp)
        ) {
            // The 0.35/0.65 weights here must match the weights on every state row below.
            // Otherwise the header labels stop lining up with the columns beneath them.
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

        // Each colour section follows the same layout. It is padded 20dp top and bottom, then
        // shows a title row with a solid icon, an 18dp gap, and state rows split by 16dp gaps.
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                // The title row icon is always the solid variant of the section's colour. The
                // flashing variants appear only in the state rows.
                QIcon(qIcon = QIcons.SkyBlueSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_4))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                // The 24dp start padding equals the 16dp title icon plus the 8dp gap (16 + 8 =
                // 24). This lines the state icons up under the title text above.
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.SkyBlueSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    // Resources 2_5 and 2_6 serve as the state labels in every section, so editing
                    // either one relabels all sections at once.
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                // This height-only spacer sits inside a Row, so it takes no width and the two
                // columns sit flush. Its only effect is to keep the row at least 16dp tall.
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_7),
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.SkyBlueFlashing, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_6))
                }
                Spacer(modifier = Modifier.height(16.dp))
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_9),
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
                QIcon(qIcon = QIcons.MagentaSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_19))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.MagentaSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Magenta solid uses the same string resource as sky-blue flashing. Editing that
                // resource changes both rows.
                FAQColorText(
                    text = stringResource(id = R.string.product_answer_2_9),
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.MagentaFlashing, size = IconSize.SIZE_16)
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
                QIcon(qIcon = QIcons.GreenSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_20))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.GreenSolid, size = IconSize.SIZE_16)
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
                    QIcon(qIcon = QIcons.GreenFlashing, size = IconSize.SIZE_16)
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

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(qIcon = QIcons.BlueSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_21))
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The blue section has only one state row, so no 16dp gap follows it.
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.BlueSolid, size = IconSize.SIZE_16)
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
                QIcon(qIcon = QIcons.RedSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_22))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.RedSolid, size = IconSize.SIZE_16)
                    Spacer(modifier = Modifier.width(8.dp))
                    FAQColorText(text = stringResource(id = R.string.product_answer_2_5))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // These row descriptions are literal strings, not string resources. They do not
                // change with the app's locale.
                FAQColorText(
                    text = "Major and minor " +
                            "error status",
                    modifier = Modifier.weight(.65f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.RedFlashing, size = IconSize.SIZE_16)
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
                QIcon(qIcon = QIcons.YellowSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_23))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    QIcon(qIcon = QIcons.YellowSolid, size = IconSize.SIZE_16)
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
                    QIcon(qIcon = QIcons.YellowFlashing, size = IconSize.SIZE_16)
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

        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            Row {
                QIcon(qIcon = QIcons.WhiteSolid, size = IconSize.SIZE_16)
                Spacer(modifier = Modifier.width(8.dp))
                FAQColorTitle(text = stringResource(id = R.string.product_answer_2_24))
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row {
                Row(modifier = Modifier.weight(.35f).padding(start = 24.dp)) {
                    // This section has a single state row, and it pairs the flashing icon with
                    // label 2_5. Every other section pairs 2_5 with a solid icon.
                    QIcon(qIcon = QIcons.WhiteFlashing, size = IconSize.SIZE_16)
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
